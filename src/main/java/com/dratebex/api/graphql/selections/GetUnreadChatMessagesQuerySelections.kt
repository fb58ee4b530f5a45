/*
 * Selection set for the unreadChatMessages query, which returns one nullable UnreadChats object
 * rather than a list.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.fragment.selections.UnreadChatsFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.UnreadChats

public object GetUnreadChatMessagesQuerySelections {
  /**
   * __typename is selected as non-null so the UnreadChats type condition can be checked before the
   * UnreadChatsFragmentSelections fields are read.
   */
  private val __unreadChatMessages: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "UnreadChats", possibleTypes =
      listOf("UnreadChats")).selections(
    UnreadChatsFragmentSelections.__root
  ).build())

  /**
   * No arguments and no list() wrapper. __unreadChatMessages must be initialized above this line.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "unreadChatMessages",
    type = UnreadChats.type
  ).selections(__unreadChatMessages).build())
}
