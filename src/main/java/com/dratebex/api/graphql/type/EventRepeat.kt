package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * The string passed to schemaType, not the class name, selects the type.
 */
class EventRepeat {
  companion object {
    val type: SchemaType = AdapterUtils.schemaType("EventRepeat")
  }
}
