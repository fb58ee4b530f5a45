package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class AppleSignupResult {
  companion object {
    /**
     * Set once when the companion loads; the string mirrors the class name.
     */
    val type: SchemaType = AdapterUtils.f("AppleSignupResult")
  }
}
