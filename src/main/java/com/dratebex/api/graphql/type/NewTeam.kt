package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

class NewTeam {
  companion object {
    /**
     * Schema type for "NewTeam", resolved by name through AdapterUtils.schemaType.
     */
    val type: SchemaType = AdapterUtils.schemaType("NewTeam")
  }
}
