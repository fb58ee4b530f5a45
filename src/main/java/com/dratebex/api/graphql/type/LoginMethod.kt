package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * Authentication method
 */
class LoginMethod {
  companion object {
    /**
     * The looked-up name starts lowercase, unlike this class; editing it changes the lookup.
     */
    val type: SchemaType = AdapterUtils.schemaType("loginMethod")
  }
}
