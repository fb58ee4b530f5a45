/*
 * Declares the eventDelete mutation field for Apollo: a nullable String result with no nested
 * selections, requested with three variable-bound arguments.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the eventDelete mutation.
 */
object EventDeleteMutationSelections {
  /**
   * The id, notify and repeatUpdateType arguments each take their value from the operation
   * variable with the same name when the mutation runs.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("eventDelete", GraphQLString.type).arguments(
      arrayOf(
      CompiledArgument.Builder("id", CompiledVariable("id")).build(),
          CompiledArgument.Builder("notify", CompiledVariable("notify")).build(),
          CompiledArgument.Builder("repeatUpdateType", CompiledVariable("repeatUpdateType")).build()
      ).toList()).build())
}
