/*
 * Compiled selection for a mutation that reads the nullable String field
 * biometricRegisterChallenge, with no arguments.
 */
package com.dratebex.api.graphql.selections


import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

public object PasskeyRegisterChallengeMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("biometricRegisterChallenge", GraphQLString.type).build()
  )
}
