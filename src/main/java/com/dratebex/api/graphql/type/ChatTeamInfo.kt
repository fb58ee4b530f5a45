/*
 * Keeps the Apollo ObjectType named "ChatTeamInfo", built once in its companion object.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class ChatTeamInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatTeamInfo").build()
  }
}
