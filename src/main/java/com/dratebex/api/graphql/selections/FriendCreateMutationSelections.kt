package com.dratebex.api.graphql.selections

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable
import com.dratebex.api.graphql.type.GraphQLString

object FriendCreateMutationSelections {
  /**
   * The result is a nullable String scalar, so the field has no sub-selection.
   */
  val __root: List<Selection> = listOf(
    Field.Builder("friendCreate", GraphQLString.type)
    .arguments(listOf(
        Argument.Builder("friendId", Variable("friendId")).build()
    )).build()
  )
}
