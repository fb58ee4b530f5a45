/*
 * Supplies one Apollo ObjectType named "Chat", built once and shared by callers.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Chat {
  companion object {
    val type: ObjectType = ObjectType.Builder("Chat").build()
  }
}
