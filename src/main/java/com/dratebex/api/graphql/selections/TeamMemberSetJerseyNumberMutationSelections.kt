package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object TeamMemberSetJerseyNumberMutationSelections {
  public val __root: List<Selection> = run {
    val _field = FieldBuilder("teamMemberSetJerseyNumber", GraphQLString.type)
    // Arguments stay in alphabetical order, each bound to the same-named variable; the field
    // yields a nullable String.
    listOf(_field.withArguments(listOf(ArgumentBuilder("jerseyNumber", Variable("jerseyNumber")).build(),
        ArgumentBuilder("teamId", Variable("teamId")).build(),
        ArgumentBuilder("userId", Variable("userId")).build())).build())
  }
}
