package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object TeamViewSettingsCloseMutationSelections {
  public val __root: List<Selection> = run {
    // Takes only teamId and returns a nullable String with no fields selected.
    val _field = FieldBuilder("teamViewSettingsClose", GraphQLString.type)
    listOf(_field.withArguments(listOf(ArgumentBuilder("teamId", Variable("teamId")).build())).build())
  }
}
