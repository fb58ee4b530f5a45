package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object SetChatMuteMutationSelections {
  public val __root: List<Selection> = run {
    // chatId and isMuted are sent as same-named variables. There is no sub-selection, just a
    // String reply.
    AdapterUtils.fieldWithArguments(
      arrayOf(
        Argument.ArgumentBuilder("chatId", Variable("chatId")).build(),
        Argument.ArgumentBuilder("isMuted", Variable("isMuted")).build()
      ),
      Field2.FieldBuilder("chatMute", GraphQLString.type)
      )
  }
}
