/*
 * Holds the ObjectType descriptor built under the schema name Like.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


/**
 * Like entity
 */
class Like {
  companion object {
    val type: ObjectType = ObjectType.Builder("Like").build()
  }
}
