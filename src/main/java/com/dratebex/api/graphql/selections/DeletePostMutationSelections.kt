/*
 * Declares the postDelete mutation field for Apollo: a nullable String result with no
 * sub-selections, requested with two arguments.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the postDelete mutation.
 */
object DeletePostMutationSelections {
  /**
   * Both postId and scheduleId are taken from operation variables of the same names. Neither
   * argument is given a literal value here.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("postDelete", GraphQLString.type).arguments(
      arrayOf(
      CompiledArgument.Builder("postId", CompiledVariable("postId")).build(),
          CompiledArgument.Builder("scheduleId", CompiledVariable("scheduleId")).build()
      ).toList()).build())
}
