package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class ChatMessage {
  companion object {
    /**
     * The string duplicates the class name and needs editing on a rename.
     */
    val type: SchemaType = AdapterUtils.f("ChatMessage")
  }
}
