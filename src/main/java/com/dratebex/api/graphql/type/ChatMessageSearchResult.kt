/*
 * Provides the Apollo ObjectType named "ChatMessageSearchResult", created once and shared.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class ChatMessageSearchResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatMessageSearchResult").build()
  }
}
