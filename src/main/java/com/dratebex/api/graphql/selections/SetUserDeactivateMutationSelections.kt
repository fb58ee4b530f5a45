package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as z_2

/**
 * "userDeactivate" takes deleteUser and password in alphabetical order and returns a plain
 * GraphQLString.
 */
public object SetUserDeactivateMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "userDeactivate",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("deleteUser", z_2("deleteUser")).build(),
        CompiledArgument.Builder("password", z_2("password")).build()
      ).toList()).build())
  }
}
