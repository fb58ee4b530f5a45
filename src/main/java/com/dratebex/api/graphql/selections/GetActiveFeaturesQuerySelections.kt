package com.dratebex.api.graphql.selections

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable
import compiled.list
import com.dratebex.api.graphql.type.GraphQLString

object GetActiveFeaturesQuerySelections {
  /**
   * The result is a nullable list of nullable strings, and teamId is its only argument.
   */
  val __root: List<Selection> = listOf(
    Field.Builder("activeFeatures", GraphQLString.type.list())
    .arguments(listOf(
        Argument.Builder("teamId", Variable("teamId")).build()
    )).build()
  )
}
