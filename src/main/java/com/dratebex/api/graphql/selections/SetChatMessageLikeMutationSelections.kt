/*
 * Describes the chatMessageLike mutation as one nullable String field. Its arguments chatMessageId
 * and likeType each read the operation variable of the same name, and the scalar result has no
 * sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object SetChatMessageLikeMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("chatMessageLike", GraphQLString.type).arguments(
      arrayOf(
        CompiledArgument.Builder("chatMessageId", CompiledVariable("chatMessageId")).build(),
        CompiledArgument.Builder("likeType", CompiledVariable("likeType")).build()
      ).toList()).build())
  }
}
