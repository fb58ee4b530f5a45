package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object SetChatMessageLikeDeleteMutationSelections {
  public val __root: List<Selection> = run {
    // Takes the same chatMessageId and likeType variables as chatMessageLike; only the field name
    // differs.
    AdapterUtils.fieldWithArguments(
      arrayOf(
        Argument.ArgumentBuilder("chatMessageId", Variable("chatMessageId")).build(),
        Argument.ArgumentBuilder("likeType", Variable("likeType")).build()
      ),
      Field2.FieldBuilder("chatMessageLikeDelete", GraphQLString.type)
      )
  }
}
