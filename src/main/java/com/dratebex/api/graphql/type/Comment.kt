package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class Comment {
  companion object {
    /**
     * The string equals the class name; a rename requires editing it too.
     */
    val type: SchemaType = AdapterUtils.f("Comment")
  }
}
