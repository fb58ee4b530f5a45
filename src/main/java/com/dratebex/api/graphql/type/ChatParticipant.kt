package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


class ChatParticipant {
  companion object {
    /**
     * The literal repeats the class name and is not refactor-safe.
     */
    val type: SchemaType = ObjectType.Builder("ChatParticipant").build()
  }
}
