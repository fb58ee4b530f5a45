/*
 * Compiled selection for the passkey registration verify mutation, whose biometricRegisterVerify
 * field returns a nullable String.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object PasskeyRegisterVerifyMutationSelections {
  /**
   * credentialId, deviceName and signedChallenge are bound by name to the operation's variables,
   * and renaming one there means renaming it here too.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("biometricRegisterVerify", GraphQLString.type).arguments(arrayOf(
      CompiledArgument.Builder("credentialId", CompiledVariable("credentialId")).build(),
      CompiledArgument.Builder("deviceName", CompiledVariable("deviceName")).build(),
      CompiledArgument.Builder("signedChallenge", CompiledVariable("signedChallenge")).build()
      ).toList()).build())
}
