/*
 * Holds the compiled selection for the root field setUserDeviceDelete, which returns a nullable
 * String scalar with no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * appId and token are in alphabetical order, and each resolves from the operation variable with
 * the identical name, so token "t1" in the variables becomes token: "t1".
 */
public object SetUserDeviceDeleteMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "setUserDeviceDelete",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("appId", CompiledVariable("appId")).build(),
        CompiledArgument.Builder("token", CompiledVariable("token")).build()
      ).toList()).build())
  }
}
