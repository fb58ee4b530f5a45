package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * Companion holds the schema type looked up by the name "EventUpdates".
 */
class EventUpdates {
  companion object {
    val type: SchemaType = AdapterUtils.schemaType("EventUpdates")
  }
}
