package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class ChatMessageLikeCounts {
  companion object {
    /**
     * A class rename leaves this literal as it is, so update both.
     */
    val type: SchemaType = AdapterUtils.f("ChatMessageLikeCounts")
  }
}
