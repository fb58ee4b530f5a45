package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * The lookup uses the literal "Friend", independent of this class name.
 */
class Friend {
  companion object {
    val type: SchemaType = AdapterUtils.schemaType("Friend")
  }
}
