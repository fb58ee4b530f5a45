/*
 * Keeps a single Apollo ObjectType descriptor named "CalendarAccessEntry" for shared use.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class CalendarAccessEntry {
  companion object {
    val type: ObjectType = ObjectType.Builder("CalendarAccessEntry").build()
  }
}
