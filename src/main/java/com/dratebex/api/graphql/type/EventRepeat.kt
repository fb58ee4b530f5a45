/*
 * Holds the Apollo descriptor for the GraphQL object type EventRepeat.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class EventRepeat {
  companion object {
    val type: ObjectType = ObjectType.Builder("EventRepeat").build()
  }
}
