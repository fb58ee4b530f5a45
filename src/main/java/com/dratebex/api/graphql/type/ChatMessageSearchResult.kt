package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class ChatMessageSearchResult {
  companion object {
    /**
     * Shared across instances; built from a string equal to the class name.
     */
    val type: SchemaType = AdapterUtils.f("ChatMessageSearchResult")
  }
}
