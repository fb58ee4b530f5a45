/*
 * Exposes a GraphQL ObjectType named UserTracking as a companion-object constant.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class UserTracking {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserTracking").build()
  }
}
