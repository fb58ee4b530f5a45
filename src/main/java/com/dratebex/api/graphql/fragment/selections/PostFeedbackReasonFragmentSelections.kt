package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as r_2
import com.apollographql.apollo3.api.CompiledSelection as x_2

/**
 * Only id and description, with no nested lists, so declaration order does not matter here.
 */
object PostFeedbackReasonFragmentSelections {
  val __root: List<x_2> =
      listOf(
          r_2.Builder("id", GraphQLString.type).build(),
          r_2.Builder("description", GraphQLString.type).build()
          )
}
