/*
 * Holds the Apollo ObjectType named "Community", created once and shared by callers.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Community {
  companion object {
    val type: ObjectType = ObjectType.Builder("Community").build()
  }
}
