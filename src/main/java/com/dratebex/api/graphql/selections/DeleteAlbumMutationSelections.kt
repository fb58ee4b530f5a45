/*
 * Declares the albumDelete mutation field for Apollo: a nullable String result with no
 * sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the albumDelete mutation.
 */
object DeleteAlbumMutationSelections {
  /**
   * The single id argument takes its value from the id operation variable when the mutation runs.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("albumDelete", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())).build())
}
