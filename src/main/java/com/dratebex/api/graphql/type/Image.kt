package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * Schema type for "Image", looked up once through AdapterUtils.schemaType.
 */
class Image {
  companion object {
    val type: SchemaType = AdapterUtils.schemaType("Image")
  }
}
