package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument as Argument
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object SetChatMessageLikeDeleteMutationSelections {
  public val __root: List<Selection> = run {
    // Takes the same chatMessageId and likeType variables as chatMessageLike; only the field name
    // differs.
    listOf(Field2.Builder("chatMessageLikeDelete", GraphQLString.type).arguments(
      arrayOf(
        Argument.Builder("chatMessageId", Variable("chatMessageId")).build(),
        Argument.Builder("likeType", Variable("likeType")).build()
      ).toList()).build())
  }
}
