package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

class Location {
  companion object {
    /**
     * Output type "Location"; input values use LocationInput instead.
     */
    val type: SchemaType = AdapterUtils.schemaType("Location")
  }
}
