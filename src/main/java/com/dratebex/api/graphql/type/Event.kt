package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class Event {
  companion object {
    /**
     * A single shared value, built from a literal equal to the class name.
     */
    val type: SchemaType = AdapterUtils.f("Event")
  }
}
