package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


class Community {
  companion object {
    /**
     * Computed once per process from a literal matching the class name.
     */
    val type: SchemaType = ObjectType.Builder("Community").build()
  }
}
