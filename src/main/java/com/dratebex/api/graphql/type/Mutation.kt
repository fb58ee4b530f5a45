package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * Mutations for creating, editing or deleting data
 */
class Mutation {
  companion object {
    /**
     * Root type for mutation operations, looked up by the name "Mutation".
     */
    val type: SchemaType = AdapterUtils.schemaType("Mutation")
  }
}
