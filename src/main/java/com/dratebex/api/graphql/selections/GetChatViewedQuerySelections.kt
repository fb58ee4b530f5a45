package com.dratebex.api.graphql.selections

import compiled.Argument
import compiled.Field
import compiled.InlineFragment
import compiled.Selection
import compiled.Variable
import compiled.notNull
import com.dratebex.api.graphql.fragment.selections.ChatFragmentSelections
import com.dratebex.api.graphql.type.Chat
import com.dratebex.api.graphql.type.GraphQLString

object GetChatViewedQuerySelections {
  private val __chat: List<Selection> = listOf(
    Field.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    InlineFragment.Builder("Chat", listOf("Chat"))
    .selections(ChatFragmentSelections.__root).build()
  )

  /**
   * This uses the same chat field as GetChatQuery, but it sends only id and token.
   */
  val __root: List<Selection> = listOf(
    Field.Builder("chat", Chat.type)
    .arguments(listOf(
        Argument.Builder("id", Variable("id")).build(),
        Argument.Builder("token", Variable("token")).build()
    ))
    .selections(__chat).build()
  )
}
