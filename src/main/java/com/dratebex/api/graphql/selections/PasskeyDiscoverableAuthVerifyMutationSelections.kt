package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable

import com.dratebex.api.graphql.type.GraphQLString

public object PasskeyDiscoverableAuthVerifyMutationSelections {
  /**
   * challengeId and signedChallenge bind same-named variables; the result is a nullable String
   * without sub-selections.
   */
  public val __root: List<Selection> = AdapterUtils.scalarFieldWithArguments(arrayOf(
      Argument.ArgumentBuilder("challengeId", Variable("challengeId")).build(),
      Argument.ArgumentBuilder("signedChallenge", Variable("signedChallenge")).build()
      ), Field.FieldBuilder("biometricDiscoverableAuthVerify", GraphQLString.type))
}
