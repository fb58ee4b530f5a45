package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.InlineFragment.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.ChatFragmentSelections
import com.dratebex.api.graphql.type.Chat
import com.dratebex.api.graphql.type.GraphQLString

public object ChatCreateMutationSelections {
  /**
   * Kept above __root, which reads it during object initialization.
   */
  private val __chatCreate: List<Selection> = listOf(
      FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragmentBuilder("Chat", listOf("Chat")).apply {
        this.addSelections(ChatFragmentSelections.__root)
      }.build()
  )

  /**
   * Seven named arguments, listed alphabetically; GraphQL matches them by name, so the order has
   * no meaning. Each referenced variable must be declared in the operation.
   */
  public val __root: List<Selection> = AdapterUtils.withArgumentsAndSelections(arrayOf(
          ArgumentBuilder("announcers", Variable("announcers")).build(),
          ArgumentBuilder("chatDirection", Variable("chatDirection")).build(),
          ArgumentBuilder("chatTitle", Variable("chatTitle")).build(),
          ArgumentBuilder("chatType", Variable("chatType")).build(),
          ArgumentBuilder("fullTeam", Variable("fullTeam")).build(),
          ArgumentBuilder("participantIds", Variable("participantIds")).build(),
          ArgumentBuilder("teamId", Variable("teamId")).build()),
      FieldBuilder("chatCreate", Chat.type), __chatCreate)
}
