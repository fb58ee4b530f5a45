/*
 * Models the root field userDeactivate as one compiled field returning a nullable String, so it
 * carries arguments and no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * deleteUser and password are in alphabetical order, and each is resolved from the operation
 * variable of the same name.
 */
public object SetUserDeactivateMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "userDeactivate",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("deleteUser", CompiledVariable("deleteUser")).build(),
        CompiledArgument.Builder("password", CompiledVariable("password")).build()
      ).toList()).build())
  }
}
