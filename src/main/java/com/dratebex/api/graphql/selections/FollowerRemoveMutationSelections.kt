/*
 * Declares the followerRemove mutation for Apollo as one nullable String field with no
 * sub-selection.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object FollowerRemoveMutationSelections {
  /**
   * communityId and userId are read from the mutation's variables of the same names when the call
   * is executed.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("followerRemove", GraphQLString.type)
    .arguments(listOf(
        CompiledArgument.Builder("communityId", CompiledVariable("communityId")).build(),
        CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
    )).build()
  )
}
