package com.dratebex.api.graphql.selections

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable
import com.dratebex.api.graphql.type.GraphQLString

object GenerateLoginTokenMutationSelections {
  /**
   * Takes only requestToken and yields a nullable String, so there is no sub-selection.
   */
  val __root: List<Selection> = listOf(
    Field.Builder("loginGenerateLoginToken", GraphQLString.type)
    .arguments(listOf(
        Argument.Builder("requestToken", Variable("requestToken")).build()
    )).build()
  )
}
