/*
 * Compiled selection for the logout mutation: logout takes appId and deviceToken from operation
 * variables of the same names.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object LogoutMutationSelections {
  /**
   * The result is a nullable String scalar with no sub-selections.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("logout", GraphQLString.type).arguments(arrayOf(
      CompiledArgument.Builder("appId", CompiledVariable("appId")).build(),
      CompiledArgument.Builder("deviceToken", CompiledVariable("deviceToken")).build()
      ).toList()).build())
}
