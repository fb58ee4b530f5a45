/*
 * Provides one shared Apollo ObjectType descriptor named "CommunityCategory", built once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class CommunityCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommunityCategory").build()
  }
}
