package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.Selection
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString

object SportTypeFragmentSelections {
  /**
   * id is an Int, matching SportFragmentSelections rather than the String ids elsewhere.
   */
  val __root = listOf<Selection>(
    Field2.FieldBuilder("id", GraphQLInt.type).build(),
    Field2.FieldBuilder("name", GraphQLString.type).build()
  )
}
