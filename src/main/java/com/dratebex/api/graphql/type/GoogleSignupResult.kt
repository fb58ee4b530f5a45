package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * Google signup result
 */
class GoogleSignupResult {
  /**
   * The lookup key "GoogleSignupResult" must stay spelled exactly as written here.
   */
  companion object {
    val type: SchemaType = AdapterUtils.schemaType("GoogleSignupResult")
  }
}
