package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class CommunityPreferences {
  companion object {
    /**
     * The string mirrors the class name; renames must update it manually.
     */
    val type: SchemaType = AdapterUtils.f("CommunityPreferences")
  }
}
