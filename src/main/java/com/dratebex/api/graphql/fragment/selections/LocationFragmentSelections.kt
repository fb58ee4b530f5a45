package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection

/**
 * Four nullable string fields with no nested selections, so any of them may be absent.
 */
object LocationFragmentSelections {
  val __root: List<Selection> = listOf(
    Field2.Builder("city", GraphQLString.type).build(),
    Field2.Builder("stateProvince", GraphQLString.type).build(),
    Field2.Builder("postalCode", GraphQLString.type).build(),
    Field2.Builder("country", GraphQLString.type).build(),
  )
}
