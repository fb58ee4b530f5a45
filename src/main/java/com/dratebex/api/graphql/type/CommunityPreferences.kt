/*
 * Keeps one shared Apollo ObjectType descriptor named "CommunityPreferences", built once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class CommunityPreferences {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommunityPreferences").build()
  }
}
