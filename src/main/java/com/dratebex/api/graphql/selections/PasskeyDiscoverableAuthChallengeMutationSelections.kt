/*
 * Compiled selection for a mutation that reads the single nullable String field
 * biometricDiscoverableAuthChallenge and takes no arguments.
 */
package com.dratebex.api.graphql.selections


import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

public object PasskeyDiscoverableAuthChallengeMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("biometricDiscoverableAuthChallenge", GraphQLString.type).build()
  )
}
