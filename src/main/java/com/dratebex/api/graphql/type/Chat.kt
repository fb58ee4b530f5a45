package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class Chat {
  companion object {
    /**
     * One value is shared by all callers; its string equals the class name.
     */
    val type: SchemaType = AdapterUtils.f("Chat")
  }
}
