/*
 * Supplies one shared Apollo ObjectType descriptor named "ChatParticipant", built once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class ChatParticipant {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatParticipant").build()
  }
}
