package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object TeamSignupCodeQuerySelections {
  public val __root: List<Selection> = run {
    // Only teamId is passed; the nullable String result needs no sub-selection.
    val _field = FieldBuilder("teamSignupCode", GraphQLString.type)
    listOf(_field.withArguments(listOf(ArgumentBuilder("teamId", Variable("teamId")).build())).build())
  }
}
