/*
 * Keeps a single Apollo ObjectType descriptor named "ChatMessage" for shared use.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class ChatMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatMessage").build()
  }
}
