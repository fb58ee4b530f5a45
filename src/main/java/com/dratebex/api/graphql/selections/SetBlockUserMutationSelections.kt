package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.InlineFragment
import S6.Selection
import S6.TypeWrapper
import S6.Variable
import com.dratebex.api.graphql.fragment.selections.ChatFragmentSelections
import com.dratebex.api.graphql.type.Chat
import com.dratebex.api.graphql.type.GraphQLString

public object SetBlockUserMutationSelections {
  /**
   * Declared first because __root reads it during object initialization.
   */
  private val __blockUser: List<Selection> = run {
    val __typename =
        Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build()
    val _asChat =
        InlineFragment.InlineFragmentBuilder("Chat", listOf("Chat")).selections(ChatFragmentSelections.__root).build()

    listOf(__typename, _asChat)
  }

  public val __root: List<Selection> = run {
    // blockUser is wrapped nullable here. The Chat fragment fields apply only when the returned
    // __typename is Chat.
    AdapterUtils.fieldWithArgumentAndSelections(
      Argument.ArgumentBuilder("targetId", Variable("targetId")),
      Field2.FieldBuilder("blockUser", TypeWrapper.nullable(Chat.type)),
      __blockUser)
  }
}
