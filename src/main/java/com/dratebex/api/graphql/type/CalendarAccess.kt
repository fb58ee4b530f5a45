package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class CalendarAccess {
  companion object {
    /**
     * The literal matches the class name; refactoring tools won't update it.
     */
    val type: SchemaType = AdapterUtils.f("CalendarAccess")
  }
}
