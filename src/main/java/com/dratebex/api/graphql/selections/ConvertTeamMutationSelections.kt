/*
 * Declares the teamConvert mutation field for Apollo: it returns a nullable String scalar, so it
 * has no nested selections, and both of its arguments are read from operation variables.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the teamConvert mutation.
 */
object ConvertTeamMutationSelections {
  /**
   * Argument names match variable names one-to-one, so renaming convertTo or teamId in the
   * operation must be mirrored here.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamConvert", GraphQLString.type).arguments(
      arrayOf(
      CompiledArgument.Builder("convertTo", CompiledVariable("convertTo")).build(),
          CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
      ).toList()).build())
}
