/*
 * Holds the ObjectType descriptor built under the schema name FriendRequest.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


/**
 * Friend request
 */
class FriendRequest {
  companion object {
    val type: ObjectType = ObjectType.Builder("FriendRequest").build()
  }
}
