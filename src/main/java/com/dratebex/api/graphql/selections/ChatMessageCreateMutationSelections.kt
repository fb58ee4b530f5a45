package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.InlineFragment.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.ChatMessageFragmentSelections
import com.dratebex.api.graphql.type.ChatMessage
import com.dratebex.api.graphql.type.GraphQLString

public object ChatMessageCreateMutationSelections {
  /**
   * Kept above __root, which reads it during object initialization.
   */
  private val __chatMessageCreate: List<Selection> = listOf(
      FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragmentBuilder("ChatMessage", listOf("ChatMessage")).apply {
        this.addSelections(ChatMessageFragmentSelections.__root)
      }.build()
  )

  public val __root: List<Selection> = AdapterUtils.withArgumentsAndSelections(
      arrayOf(
          ArgumentBuilder("message", Variable("message")).build(),
          ArgumentBuilder("notify", Variable("notify")).build(),
          ArgumentBuilder("token", Variable("token")).build(),
          ArgumentBuilder("uploadFromShared", Variable("uploadFromShared")).build(),
          ArgumentBuilder("uploadIds", Variable("uploadIds")).build()),
      FieldBuilder("chatMessageCreate", TypeWrapper.list(ChatMessage.type)),
      __chatMessageCreate)
}
