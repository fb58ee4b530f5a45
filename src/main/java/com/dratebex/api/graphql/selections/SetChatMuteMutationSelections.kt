/*
 * Describes the chatMute mutation as one nullable String field. Its chatId and isMuted arguments
 * are bound to same-named operation variables, and no fields are selected beneath the scalar
 * result.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object SetChatMuteMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("chatMute", GraphQLString.type).arguments(
      arrayOf(
        CompiledArgument.Builder("chatId", CompiledVariable("chatId")).build(),
        CompiledArgument.Builder("isMuted", CompiledVariable("isMuted")).build()
      ).toList()).build())
  }
}
