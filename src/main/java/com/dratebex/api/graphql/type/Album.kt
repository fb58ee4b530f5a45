package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class Album {
  companion object {
    /**
     * The literal repeats the class name; renaming the class leaves it unchanged.
     */
    val type: SchemaType = AdapterUtils.f("Album")
  }
}
