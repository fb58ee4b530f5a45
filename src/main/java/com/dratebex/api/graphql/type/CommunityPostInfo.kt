package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


class CommunityPostInfo {
  companion object {
    /**
     * Built once from the class name written out as a string literal.
     */
    val type: SchemaType = ObjectType.Builder("CommunityPostInfo").build()
  }
}
