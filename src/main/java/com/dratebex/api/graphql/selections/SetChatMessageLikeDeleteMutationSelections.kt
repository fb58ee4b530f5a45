/*
 * Describes the chatMessageLikeDelete mutation as one nullable String field. Its chatMessageId and
 * likeType arguments are each bound to the same-named variable, and it has the same shape as the
 * chatMessageLike mutation.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object SetChatMessageLikeDeleteMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("chatMessageLikeDelete", GraphQLString.type).arguments(
      arrayOf(
        CompiledArgument.Builder("chatMessageId", CompiledVariable("chatMessageId")).build(),
        CompiledArgument.Builder("likeType", CompiledVariable("likeType")).build()
      ).toList()).build())
  }
}
