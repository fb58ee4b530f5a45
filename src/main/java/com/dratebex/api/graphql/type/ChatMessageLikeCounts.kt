/*
 * Holds one shared Apollo ObjectType descriptor named "ChatMessageLikeCounts", built once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class ChatMessageLikeCounts {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatMessageLikeCounts").build()
  }
}
