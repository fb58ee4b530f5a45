/*
 * Compiled selection for the discoverable passkey verify mutation, whose
 * biometricDiscoverableAuthVerify field returns a nullable String.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object PasskeyDiscoverableAuthVerifyMutationSelections {
  /**
   * Both challengeId and signedChallenge forward operation variables of the same names, so those
   * names must match here.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("biometricDiscoverableAuthVerify", GraphQLString.type).arguments(arrayOf(
      CompiledArgument.Builder("challengeId", CompiledVariable("challengeId")).build(),
      CompiledArgument.Builder("signedChallenge", CompiledVariable("signedChallenge")).build()
      ).toList()).build())
}
