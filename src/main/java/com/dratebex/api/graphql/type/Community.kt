package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class Community {
  companion object {
    /**
     * Computed once per process from a literal matching the class name.
     */
    val type: SchemaType = AdapterUtils.f("Community")
  }
}
