package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class CommunityCategory {
  companion object {
    /**
     * The literal copies the class name, so keep both the same.
     */
    val type: SchemaType = AdapterUtils.f("CommunityCategory")
  }
}
