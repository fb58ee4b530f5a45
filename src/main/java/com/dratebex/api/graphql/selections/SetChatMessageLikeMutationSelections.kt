package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object SetChatMessageLikeMutationSelections {
  public val __root: List<Selection> = run {
    // chatMessageId and likeType map to same-named variables. The field returns a String scalar.
    AdapterUtils.fieldWithArguments(
      arrayOf(
        Argument.ArgumentBuilder("chatMessageId", Variable("chatMessageId")).build(),
        Argument.ArgumentBuilder("likeType", Variable("likeType")).build()
      ),
      Field2.FieldBuilder("chatMessageLike", GraphQLString.type)
      )
  }
}
