package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object TeamMemberSetAliasMutationSelections {
  public val __root: List<Selection> = run {
    val _field = FieldBuilder("teamMemberSetAlias", GraphQLString.type)
    // Three alias arguments plus teamId, each bound to the variable of the same name; no userId is
    // passed here.
    listOf(_field.withArguments(listOf(ArgumentBuilder("aliasFirstName", Variable("aliasFirstName")).build(),
        ArgumentBuilder("aliasLastName", Variable("aliasLastName")).build(),
        ArgumentBuilder("aliases", Variable("aliases")).build(),
        ArgumentBuilder("teamId", Variable("teamId")).build())).build())
  }
}
