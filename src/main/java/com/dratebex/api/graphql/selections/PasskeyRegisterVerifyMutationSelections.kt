package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable

import com.dratebex.api.graphql.type.GraphQLString

public object PasskeyRegisterVerifyMutationSelections {
  /**
   * All three arguments bind same-named operation variables, which the mutation must declare; the
   * result is a nullable String.
   */
  public val __root: List<Selection> = AdapterUtils.scalarFieldWithArguments(arrayOf(
      Argument.ArgumentBuilder("credentialId", Variable("credentialId")).build(),
      Argument.ArgumentBuilder("deviceName", Variable("deviceName")).build(),
      Argument.ArgumentBuilder("signedChallenge", Variable("signedChallenge")).build()
      ), Field.FieldBuilder("biometricRegisterVerify", GraphQLString.type))
}
