package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument.Builder as ArgumentBuilder
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object TeamMemberSetAliasMutationSelections {
  public val __root: List<Selection> = run {
    val _field = FieldBuilder("teamMemberSetAlias", GraphQLString.type)
    // Three alias arguments plus teamId, each bound to the variable of the same name; no userId is
    // passed here.
    listOf(_field.arguments(listOf(ArgumentBuilder("aliasFirstName", Variable("aliasFirstName")).build(),
        ArgumentBuilder("aliasLastName", Variable("aliasLastName")).build(),
        ArgumentBuilder("aliases", Variable("aliases")).build(),
        ArgumentBuilder("teamId", Variable("teamId")).build())).build())
  }
}
