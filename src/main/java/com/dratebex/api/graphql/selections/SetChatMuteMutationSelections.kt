package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument as Argument
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object SetChatMuteMutationSelections {
  public val __root: List<Selection> = run {
    // chatId and isMuted are sent as same-named variables. There is no sub-selection, just a
    // String reply.
    listOf(Field2.Builder("chatMute", GraphQLString.type).arguments(
      arrayOf(
        Argument.Builder("chatId", Variable("chatId")).build(),
        Argument.Builder("isMuted", Variable("isMuted")).build()
      ).toList()).build())
  }
}
