/*
 * Models the root field optOutSet as one compiled field returning a nullable String scalar, so it
 * has arguments but no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * optOutType, setFlag and teamId are kept in alphabetical order, and each is bound to the variable
 * of the same name: a teamId variable of "7" gives teamId: "7".
 */
public object SetOptOutMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "optOutSet",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("optOutType", CompiledVariable("optOutType")).build(),
        CompiledArgument.Builder("setFlag", CompiledVariable("setFlag")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
      ).toList()).build())
  }
}
