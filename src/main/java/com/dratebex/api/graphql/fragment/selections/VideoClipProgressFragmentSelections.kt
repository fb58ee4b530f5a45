package com.dratebex.api.graphql.fragment.selections

import S6.Field2.FieldBuilder
import S6.Selection
import com.dratebex.api.graphql.type.GraphQLInt

object VideoClipProgressFragmentSelections {
  /**
   * currentProgress is a GraphQL Int, a signed 32-bit whole number, not a float.
   */
  val __root: List<Selection> = listOf(
    FieldBuilder("currentProgress", GraphQLInt.type).build()
  )
}
