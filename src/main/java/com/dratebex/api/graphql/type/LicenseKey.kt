package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * License keys
 */
class LicenseKey {
  /**
   * The lookup uses the literal name "LicenseKey", not this class name.
   */
  companion object {
    val type: SchemaType = AdapterUtils.schemaType("LicenseKey")
  }
}
