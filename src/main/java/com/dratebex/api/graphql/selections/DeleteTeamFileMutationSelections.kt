/*
 * Declares the teamFileDelete mutation field for Apollo: a nullable String result with no nested
 * selections.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the teamFileDelete mutation.
 */
object DeleteTeamFileMutationSelections {
  /**
   * The single fileId argument is bound to the fileId operation variable, so the value is supplied
   * when the mutation is executed.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamFileDelete", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("fileId", CompiledVariable("fileId")).build())).build())
}
