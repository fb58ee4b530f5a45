package com.dratebex.api.graphql.selections

import compiled.Field
import compiled.Selection

import com.dratebex.api.graphql.type.GraphQLString

public object PasskeyDiscoverableAuthChallengeMutationSelections {
  /**
   * Takes no arguments; the challenge comes back as a nullable String.
   */
  public val __root: List<Selection> = listOf(
    Field.FieldBuilder("biometricDiscoverableAuthChallenge", GraphQLString.type).build()
  )
}
