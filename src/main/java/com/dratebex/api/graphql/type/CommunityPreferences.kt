package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


class CommunityPreferences {
  companion object {
    /**
     * The string mirrors the class name; renames must update it manually.
     */
    val type: SchemaType = ObjectType.Builder("CommunityPreferences").build()
  }
}
