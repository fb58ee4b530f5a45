/*
 * Describes the likesInChatMessage query, which takes chatMessageId and likeType variables and
 * returns a nullable list of ChatMessageLike objects. Each element selects __typename and
 * ChatMessageLikeFragmentSelections. It differs from the like-counts query in element type and in
 * the extra likeType argument.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.ChatMessageLikeFragmentSelections
import com.dratebex.api.graphql.type.ChatMessageLike
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetLikesInChatMessageQuerySelections {
  /**
   * Kept above __root for initialization order. The fragment matches only the ChatMessageLike
   * type.
   */
  private val __likesInChatMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ChatMessageLike", listOf("ChatMessageLike"))
    .selections(ChatMessageLikeFragmentSelections.__root)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("likesInChatMessage", ChatMessageLike.type.list())
    .arguments(listOf(CompiledArgument.Builder("chatMessageId", CompiledVariable("chatMessageId")).build(), CompiledArgument.Builder("likeType", CompiledVariable("likeType")).build()))
    .selections(__likesInChatMessage)
    .build()
  )
}
