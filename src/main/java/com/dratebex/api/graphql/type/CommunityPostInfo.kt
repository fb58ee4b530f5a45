package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class CommunityPostInfo {
  companion object {
    /**
     * Built once from the class name written out as a string literal.
     */
    val type: SchemaType = AdapterUtils.f("CommunityPostInfo")
  }
}
