package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * Like entity
 */
class Like {
  /**
   * Schema type resolved from the string "Like", created on first companion access.
   */
  companion object {
    val type: SchemaType = AdapterUtils.schemaType("Like")
  }
}
