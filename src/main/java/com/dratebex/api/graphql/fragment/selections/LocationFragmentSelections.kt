package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.Selection
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Four nullable string fields with no nested selections, so any of them may be absent.
 */
object LocationFragmentSelections {
  val __root: List<Selection> = listOf(
    Field2.FieldBuilder("city", GraphQLString.type).build(),
    Field2.FieldBuilder("stateProvince", GraphQLString.type).build(),
    Field2.FieldBuilder("postalCode", GraphQLString.type).build(),
    Field2.FieldBuilder("country", GraphQLString.type).build(),
  )
}
