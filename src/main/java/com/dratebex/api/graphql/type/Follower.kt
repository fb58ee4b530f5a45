/*
 * Holds the Apollo descriptor for the GraphQL object type Follower.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Follower {
  companion object {
    val type: ObjectType = ObjectType.Builder("Follower").build()
  }
}
