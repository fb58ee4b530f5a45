package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object TeamNewSignupCodeMutationSelections {
  public val __root: List<Selection> = run {
    // Scalar String result, so no sub-selection; teamId is the only argument.
    val _field = FieldBuilder("teamNewSignupCode", GraphQLString.type)
    listOf(_field.withArguments(listOf(ArgumentBuilder("teamId", Variable("teamId")).build())).build())
  }
}
