/*
 * Describes the chatCreate mutation as one nullable Chat field with seven arguments, each bound to
 * the operation variable of the same name. Its sub-selection is the non-null __typename plus the
 * shared Chat fragment. The private list must exist before __root refers to it.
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

public object ChatCreateMutationSelections {
  /**
   * For a returned object with __typename "Chat", the fragment's possible-type list ["Chat"]
   * matches and ChatFragmentSelections.__root is merged in.
   */
  private val __chatCreate: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Chat", listOf("Chat")).apply {
        this.selections(ChatFragmentSelections.__root)
      }.build()
  )

  /**
   * Arguments run in alphabetical order, from announcers to teamId. Adding one means inserting
   * another CompiledArgument bound to a variable that the operation must also declare.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("chatCreate", Chat.type).arguments(arrayOf(
          CompiledArgument.Builder("announcers", CompiledVariable("announcers")).build(),
          CompiledArgument.Builder("chatDirection", CompiledVariable("chatDirection")).build(),
          CompiledArgument.Builder("chatTitle", CompiledVariable("chatTitle")).build(),
          CompiledArgument.Builder("chatType", CompiledVariable("chatType")).build(),
          CompiledArgument.Builder("fullTeam", CompiledVariable("fullTeam")).build(),
          CompiledArgument.Builder("participantIds", CompiledVariable("participantIds")).build(),
          CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()).toList()).selections(__chatCreate).build())
}
