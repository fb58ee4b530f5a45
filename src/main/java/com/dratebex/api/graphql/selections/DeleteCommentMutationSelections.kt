/*
 * Declares the commentDelete mutation field for Apollo: a nullable String result with no
 * sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the commentDelete mutation.
 */
object DeleteCommentMutationSelections {
  /**
   * The single id argument is resolved from the id operation variable when the mutation is
   * executed.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("commentDelete", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())).build())
}
