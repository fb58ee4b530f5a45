/*
 * Declares the activeFeatures query for Apollo as a nullable list of nullable Strings, with no
 * object sub-selection.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

object GetActiveFeaturesQuerySelections {
  /**
   * teamId is the only argument and is bound to the like-named query variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("activeFeatures", GraphQLString.type.list())
    .arguments(listOf(
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
    )).build()
  )
}
