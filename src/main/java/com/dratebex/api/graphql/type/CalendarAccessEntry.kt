package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class CalendarAccessEntry {
  companion object {
    /**
     * Holds one shared value per class, built from the class's name.
     */
    val type: SchemaType = AdapterUtils.f("CalendarAccessEntry")
  }
}
