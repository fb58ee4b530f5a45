package com.dratebex.api.graphql.selections

import graphqlcore.Argument
import graphqlcore.Field
import graphqlcore.InlineFragment
import graphqlcore.Selection
import graphqlcore.Variable
import graphqlcore.list
import graphqlcore.notNull
import com.dratebex.api.graphql.fragment.selections.ChatMessageLikeCountsFragmentSelections
import com.dratebex.api.graphql.type.ChatMessageLikeCounts
import com.dratebex.api.graphql.type.GraphQLString

public object GetLikeCountsInChatMessageQuerySelections {
  /**
   * Initialized before __root reads it. __typename is selected with the fragment so the
   * ChatMessageLikeCounts condition can be checked.
   */
  private val __likeCountsInChatMessage: List<Selection> = listOf(
    Field.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder("ChatMessageLikeCounts", listOf("ChatMessageLikeCounts"))
    .selections(ChatMessageLikeCountsFragmentSelections.__root)
    .build()
  )

  /**
   * Takes a single chatMessageId argument, and the list carries no notNull.
   */
  public val __root: List<Selection> = listOf(
    Field.Builder("likeCountsInChatMessage", ChatMessageLikeCounts.type.list())
    .withArgument(Argument.Builder("chatMessageId", Variable("chatMessageId")))
    .selections(__likeCountsInChatMessage)
    .build()
  )
}
