package com.dratebex.api.graphql.selections

import compiled.Field
import compiled.Selection

import com.dratebex.api.graphql.type.GraphQLString

public object PasskeyRegisterChallengeMutationSelections {
  /**
   * No arguments; biometricRegisterChallenge returns a nullable String.
   */
  public val __root: List<Selection> = listOf(
    Field.FieldBuilder("biometricRegisterChallenge", GraphQLString.type).build()
  )
}
