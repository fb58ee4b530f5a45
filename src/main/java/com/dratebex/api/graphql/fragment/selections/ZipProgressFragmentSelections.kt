/*
 * Selects four nullable scalars for zip progress: integer loaded and total, and boolean completed
 * and error. Nothing here derives a ratio from loaded and total or checks that the values agree.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object ZipProgressFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("loaded", GraphQLInt.type).build(),
    CompiledField.Builder("total", GraphQLInt.type).build(),
    CompiledField.Builder("completed", GraphQLBoolean.type).build(),
    CompiledField.Builder("error", GraphQLBoolean.type).build()
  )
}
