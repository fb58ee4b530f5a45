package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * Schema type for "Follower", created when the companion is first accessed.
 */
class Follower {
  companion object {
    val type: SchemaType = AdapterUtils.schemaType("Follower")
  }
}
