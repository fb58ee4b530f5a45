package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * Renaming this class leaves the looked-up name "Folder" unchanged.
 */
class Folder {
  companion object {
    val type: SchemaType = AdapterUtils.schemaType("Folder")
  }
}
