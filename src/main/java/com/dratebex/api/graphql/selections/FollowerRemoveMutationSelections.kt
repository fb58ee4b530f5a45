package com.dratebex.api.graphql.selections

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable
import com.dratebex.api.graphql.type.GraphQLString

object FollowerRemoveMutationSelections {
  /**
   * Both arguments are bound to variables with the same names, so callers must supply communityId
   * and userId.
   */
  val __root: List<Selection> = listOf(
    Field.Builder("followerRemove", GraphQLString.type)
    .arguments(listOf(
        Argument.Builder("communityId", Variable("communityId")).build(),
        Argument.Builder("userId", Variable("userId")).build()
    )).build()
  )
}
