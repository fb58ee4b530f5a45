/*
 * Selects a single nullable integer, currentProgress, which VideoClipFragmentSelections nests
 * under a clip's progressState.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object VideoClipProgressFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("currentProgress", GraphQLInt.type).build()
  )
}
