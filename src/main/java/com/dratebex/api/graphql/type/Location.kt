/*
 * Holds the Apollo descriptor for the GraphQL object type Location.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Location {
  companion object {
    val type: ObjectType = ObjectType.Builder("Location").build()
  }
}
