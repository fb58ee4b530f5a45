/*
 * Models the friendCreate mutation for Apollo as a single nullable String field taking one
 * argument.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object FriendCreateMutationSelections {
  /**
   * friendId is bound to the like-named variable, so each call supplies its own value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("friendCreate", GraphQLString.type)
    .arguments(listOf(
        CompiledArgument.Builder("friendId", CompiledVariable("friendId")).build()
    )).build()
  )
}
