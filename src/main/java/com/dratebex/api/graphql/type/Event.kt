/*
 * Exposes the Apollo ObjectType named "Event", created once and shared by callers.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Event {
  companion object {
    val type: ObjectType = ObjectType.Builder("Event").build()
  }
}
