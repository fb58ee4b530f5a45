/*
 * Describes the chatDelete mutation: the deleteTeamChat and token variables feed the field, which
 * returns one nullable Chat. That Chat selects __typename and the Chat fragment's fields through
 * the private __chatDelete list.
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

public object SetChatDeleteMutationSelections {
  /**
   * Declared above __root because object properties initialize top to bottom, and __root nests
   * this list as its selections.
   */
  private val __chatDelete: List<CompiledSelection> = run {
    val __typename =
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    val _asChat =
        CompiledFragment.Builder("Chat", listOf("Chat")).selections(ChatFragmentSelections.__root).build()

    listOf(__typename, _asChat)
  }

  public val __root: List<CompiledSelection> = run {
    // The result type is a single Chat, not a list, so the nested selections apply to one object.
    listOf(CompiledField.Builder("chatDelete", Chat.type).arguments(
      arrayOf(
        CompiledArgument.Builder("deleteTeamChat", CompiledVariable("deleteTeamChat")).build(),
        CompiledArgument.Builder("token", CompiledVariable("token")).build()
      ).toList()).selections(__chatDelete).build())
  }
}
