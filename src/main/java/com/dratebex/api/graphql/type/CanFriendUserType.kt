/*
 * Provides a single shared Apollo ObjectType descriptor for "CanFriendUserType" lookups.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class CanFriendUserType {
  companion object {
    val type: ObjectType = ObjectType.Builder("CanFriendUserType").build()
  }
}
