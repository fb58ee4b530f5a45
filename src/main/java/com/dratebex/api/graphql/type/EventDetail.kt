/*
 * Holds a single shared Apollo ObjectType descriptor named "EventDetail", built once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class EventDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder("EventDetail").build()
  }
}
