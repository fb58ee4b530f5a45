package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection

object SportTypeFragmentSelections {
  /**
   * id is an Int, matching SportFragmentSelections rather than the String ids elsewhere.
   */
  val __root = listOf<Selection>(
    Field2.Builder("id", GraphQLInt.type).build(),
    Field2.Builder("name", GraphQLString.type).build()
  )
}
