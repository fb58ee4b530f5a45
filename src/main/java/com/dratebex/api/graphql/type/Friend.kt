/*
 * Holds the Apollo descriptor for the GraphQL object type Friend.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Friend {
  companion object {
    val type: ObjectType = ObjectType.Builder("Friend").build()
  }
}
