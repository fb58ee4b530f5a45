package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class ChatParticipant {
  companion object {
    /**
     * The literal repeats the class name and is not refactor-safe.
     */
    val type: SchemaType = AdapterUtils.f("ChatParticipant")
  }
}
