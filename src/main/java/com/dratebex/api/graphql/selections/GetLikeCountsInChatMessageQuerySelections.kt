/*
 * Describes the likeCountsInChatMessage query: given a chatMessageId variable, it returns a
 * nullable list of ChatMessageLikeCounts objects. Each element selects __typename and the fields
 * from ChatMessageLikeCountsFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.ChatMessageLikeCountsFragmentSelections
import com.dratebex.api.graphql.type.ChatMessageLikeCounts
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetLikeCountsInChatMessageQuerySelections {
  /**
   * __typename is non-null and precedes the fragment, whose sole possible type is
   * ChatMessageLikeCounts. Declared first because __root captures this list when the object
   * initializes.
   */
  private val __likeCountsInChatMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ChatMessageLikeCounts", listOf("ChatMessageLikeCounts"))
    .selections(ChatMessageLikeCountsFragmentSelections.__root)
    .build()
  )

  /**
   * chatMessageId is the only argument.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("likeCountsInChatMessage", ChatMessageLikeCounts.type.list())
    .arguments(listOf(CompiledArgument.Builder("chatMessageId", CompiledVariable("chatMessageId")).build()))
    .selections(__likeCountsInChatMessage)
    .build()
  )
}
