/*
 * Declares the friendCancel mutation as one nullable String field.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object FriendRequestCancelMutationSelections {
  /**
   * The argument sent is targetId, but its value comes from the variable named friendId, so
   * renaming either side means updating this pair together.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("friendCancel", GraphQLString.type)
    .arguments(listOf(
        CompiledArgument.Builder("targetId", CompiledVariable("friendId")).build()
    )).build()
  )
}
