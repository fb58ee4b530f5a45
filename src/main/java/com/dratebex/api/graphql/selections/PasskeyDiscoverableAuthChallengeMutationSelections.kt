package com.dratebex.api.graphql.selections


import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as Field
import com.apollographql.apollo3.api.CompiledSelection as Selection

public object PasskeyDiscoverableAuthChallengeMutationSelections {
  /**
   * Takes no arguments; the challenge comes back as a nullable String.
   */
  public val __root: List<Selection> = listOf(
    Field.Builder("biometricDiscoverableAuthChallenge", GraphQLString.type).build()
  )
}
