package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class EventDetail {
  companion object {
    /**
     * The literal repeats the class name and won't follow a rename.
     */
    val type: SchemaType = AdapterUtils.f("EventDetail")
  }
}
