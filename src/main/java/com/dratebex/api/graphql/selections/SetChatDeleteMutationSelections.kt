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

public object SetChatDeleteMutationSelections {
  /**
   * Declared first because __root reads it during object initialization.
   */
  private val __chatDelete: List<Selection> = run {
    val __typename =
        Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build()
    val _asChat =
        InlineFragment.InlineFragmentBuilder("Chat", listOf("Chat")).selections(ChatFragmentSelections.__root).build()

    listOf(__typename, _asChat)
  }

  public val __root: List<Selection> = run {
    // Takes deleteTeamChat and token rather than a chat id. The Chat fragment is read only when
    // __typename is Chat, and the field type is not wrapped nullable.
    AdapterUtils.fieldWithArgumentsAndSelections(
      arrayOf(
        Argument.ArgumentBuilder("deleteTeamChat", Variable("deleteTeamChat")).build(),
        Argument.ArgumentBuilder("token", Variable("token")).build()
      ),
      Field2.FieldBuilder("chatDelete", Chat.type),
      __chatDelete)
  }
}
