package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object TeamSetCalendarColorMutationSelections {
  public val __root: List<Selection> = run {
    val _field = FieldBuilder("teamSetCalendarColor", GraphQLString.type)
    // hexColor and teamId are both read from variables; the String result is nullable.
    listOf(_field.withArguments(listOf(ArgumentBuilder("hexColor", Variable("hexColor")).build(),
        ArgumentBuilder("teamId", Variable("teamId")).build())).build())
  }
}
