package com.dratebex.api.graphql.selections

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable
import com.dratebex.api.graphql.type.GraphQLString

object FriendRequestCancelMutationSelections {
  /**
   * The server argument is named targetId, but its value comes from the variable named friendId.
   */
  val __root: List<Selection> = listOf(
    Field.Builder("friendCancel", GraphQLString.type)
    .arguments(listOf(
        Argument.Builder("targetId", Variable("friendId")).build()
    )).build()
  )
}
