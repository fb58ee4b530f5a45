package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class BiometricDevice {
  companion object {
    /**
     * This string must be edited by hand if the class is renamed.
     */
    val type: SchemaType = AdapterUtils.f("BiometricDevice")
  }
}
