/*
 * Spells out the chatMessages query for Apollo as a nullable list of ChatMessage objects, each
 * read through the shared ChatMessage fragment. __root holds the arguments and nests the private
 * __chatMessages selection under the list.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.ChatMessageFragmentSelections
import com.dratebex.api.graphql.type.ChatMessage
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetChatMessagesQuerySelections {
  /**
   * __typename is requested so the fragment, conditioned on ChatMessage, can be matched to each
   * item.
   */
  private val __chatMessages: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("ChatMessage", listOf("ChatMessage"))
    .selections(ChatMessageFragmentSelections.__root).build()
  )

  /**
   * chatId through includeFirstMessage are each bound to the same-named query variable, so a new
   * argument here needs a matching operation variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("chatMessages", ChatMessage.type.list())
    .arguments(listOf(
        CompiledArgument.Builder("chatId", CompiledVariable("chatId")).build(),
        CompiledArgument.Builder("dateUserAdded", CompiledVariable("dateUserAdded")).build(),
        CompiledArgument.Builder("direction", CompiledVariable("direction")).build(),
        CompiledArgument.Builder("firstMessageId", CompiledVariable("firstMessageId")).build(),
        CompiledArgument.Builder("includeFirstMessage", CompiledVariable("includeFirstMessage")).build()
    ))
    .selections(__chatMessages).build()
  )
}
