package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class ChatMessageLike {
  companion object {
    /**
     * Initialized lazily with the companion; the literal mirrors the class name.
     */
    val type: SchemaType = AdapterUtils.f("ChatMessageLike")
  }
}
