/*
 * Exposes the Apollo ObjectType named "ChatMessageLike", built once in the companion.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class ChatMessageLike {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatMessageLike").build()
  }
}
