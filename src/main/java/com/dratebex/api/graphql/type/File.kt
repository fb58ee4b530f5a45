package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * Schema type is looked up once, by the literal name "File".
 */
class File {
  companion object {
    val type: SchemaType = AdapterUtils.schemaType("File")
  }
}
