package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object TeamMemberSetAdminMutationSelections {
  public val __root: List<Selection> = run {
    // Result is a nullable String with no sub-selection; all four arguments come from same-named
    // variables, listed alphabetically.
    val _field = FieldBuilder("teamMemberSetAdmin", GraphQLString.type)
    listOf(_field.withArguments(listOf(ArgumentBuilder("adminRole", Variable("adminRole")).build(),
        ArgumentBuilder("isAdmin", Variable("isAdmin")).build(),
        ArgumentBuilder("teamId", Variable("teamId")).build(),
        ArgumentBuilder("userId", Variable("userId")).build())).build())
  }
}
