/*
 * Describes the chatMessageCreate mutation, whose result is a nullable list of nullable
 * ChatMessage objects. It takes five arguments bound to same-named variables, and every element is
 * read through __typename and the shared ChatMessage fragment.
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

public object ChatMessageCreateMutationSelections {
  /**
   * Applied per list element. If the response holds two messages, each typed "ChatMessage", both
   * match the fragment and both receive ChatMessageFragmentSelections.__root.
   */
  private val __chatMessageCreate: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ChatMessage", listOf("ChatMessage")).apply {
        this.selections(ChatMessageFragmentSelections.__root)
      }.build()
  )

  /**
   * The list() wrapper, with no notNull on either side, leaves the list and its items nullable.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("chatMessageCreate", ChatMessage.type.list()).arguments(
      arrayOf(
          CompiledArgument.Builder("message", CompiledVariable("message")).build(),
          CompiledArgument.Builder("notify", CompiledVariable("notify")).build(),
          CompiledArgument.Builder("token", CompiledVariable("token")).build(),
          CompiledArgument.Builder("uploadFromShared", CompiledVariable("uploadFromShared")).build(),
          CompiledArgument.Builder("uploadIds", CompiledVariable("uploadIds")).build()).toList()).selections(__chatMessageCreate).build())
}
