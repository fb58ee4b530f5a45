/*
 * Describes the chatAddMembers mutation: it takes a chat id and participant ids and returns a
 * single nullable Chat rather than a list. That Chat selects __typename and the Chat fragment's
 * fields through the private __chatAddMembers list.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.ChatFragmentSelections
import com.dratebex.api.graphql.type.Chat
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object SetChatAddMemberMutationSelections {
  /**
   * Initialized before __root, which reads it; reordering the two properties would give __root a
   * null selection list.
   */
  private val __chatAddMembers: List<CompiledSelection> = run {
    val __typename =
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    val _asChat =
        CompiledFragment.Builder("Chat", listOf("Chat")).selections(ChatFragmentSelections.__root).build()

    listOf(__typename, _asChat)
  }

  public val __root: List<CompiledSelection> = run {
    // The field's id argument reads the operation variable chatId, not id, while participantIds
    // keeps the same name on both sides.
    listOf(CompiledField.Builder("chatAddMembers", Chat.type).arguments(
      arrayOf(
        CompiledArgument.Builder("id", CompiledVariable("chatId")).build(),
        CompiledArgument.Builder("participantIds", CompiledVariable("participantIds")).build()
      ).toList()).selections(__chatAddMembers).build())
  }
}
