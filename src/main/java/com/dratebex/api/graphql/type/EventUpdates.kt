/*
 * Holds the Apollo descriptor for the GraphQL object type EventUpdates.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class EventUpdates {
  companion object {
    val type: ObjectType = ObjectType.Builder("EventUpdates").build()
  }
}
