package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class ChatTeamInfo {
  companion object {
    /**
     * Set at companion initialization from the class name given as text.
     */
    val type: SchemaType = AdapterUtils.f("ChatTeamInfo")
  }
}
