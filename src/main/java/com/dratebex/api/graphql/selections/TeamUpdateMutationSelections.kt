package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object TeamUpdateMutationSelections {
  public val __root: List<Selection> = run {
    val _field = FieldBuilder("teamUpdate", GraphQLString.type)
    // The whole team input travels as the single "team" variable; the result is a nullable String.
    listOf(_field.withArguments(listOf(ArgumentBuilder("team", Variable("team")).build())).build())
  }
}
