package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLBoolean

public object TeamViewSettingsQuerySelections {
  public val __root: List<Selection> = run {
    // Result is a nullable Boolean rather than a String; teamId is the only argument.
    val _field = FieldBuilder("teamViewSettings", GraphQLBoolean.type)
    listOf(_field.withArguments(listOf(ArgumentBuilder("teamId", Variable("teamId")).build())).build())
  }
}
