/*
 * Supplies the Apollo ObjectType named "CalendarAccess", built once in the companion object.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class CalendarAccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("CalendarAccess").build()
  }
}
