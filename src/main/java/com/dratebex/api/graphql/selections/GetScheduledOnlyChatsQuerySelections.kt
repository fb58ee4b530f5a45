/*
 * Describes, as Apollo compiled selections, the shape of the scheduledOnlyChats result. It is a
 * nullable list of Chat objects, each read as a non-null __typename plus the
 * ChatFragmentSelections fields. The child list is declared above __root because object properties
 * initialize top to bottom.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.fragment.selections.ChatFragmentSelections
import com.dratebex.api.graphql.type.Chat
import com.dratebex.api.graphql.type.GraphQLString

public object GetScheduledOnlyChatsQuerySelections {
  /**
   * Selection for each list element. The fragment applies only when __typename is Chat, which is
   * its single possible type.
   */
  private val __scheduledOnlyChats: List<CompiledSelection> =
      listOf(CompiledField.Builder(
    name = "__typename", type = GraphQLString.type.notNull()
  ).build(), CompiledFragment.Builder(
    typeCondition = "Chat", possibleTypes = listOf("Chat")
  ).selections(ChatFragmentSelections.__root).build())

  /**
   * All six arguments are bound to operation variables of the same name, so their values come from
   * the variables sent at run time and are not fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "scheduledOnlyChats",
    type = Chat.type.list()
  ).arguments(listOf(
    CompiledArgument.Builder("direction", CompiledVariable("direction")).build(),
    CompiledArgument.Builder("includeDeactivatedUsers", CompiledVariable("includeDeactivatedUsers")).build(),
    CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
    CompiledArgument.Builder("loadAll", CompiledVariable("loadAll")).build(),
    CompiledArgument.Builder("startingChatId", CompiledVariable("startingChatId")).build(),
    CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
  ))
      .selections(__scheduledOnlyChats).build())
}
