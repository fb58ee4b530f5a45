/*
 * Spells out a chat query for Apollo that fetches one nullable Chat by id and token, read through
 * the shared Chat fragment. It matches the chat selections but omits lastMessageId, limit and
 * offset.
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

object GetChatViewedQuerySelections {
  /**
   * __typename is selected so the Chat type condition of the fragment can be checked.
   */
  private val __chat: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("Chat", listOf("Chat"))
    .selections(ChatFragmentSelections.__root).build()
  )

  /**
   * id and token come from same-named query variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("chat", Chat.type)
    .arguments(listOf(
        CompiledArgument.Builder("id", CompiledVariable("id")).build(),
        CompiledArgument.Builder("token", CompiledVariable("token")).build()
    ))
    .selections(__chat).build()
  )
}
