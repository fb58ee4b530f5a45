package com.dratebex.api.graphql.fragment.selections

import S6.r_2
import S6.x_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Only id and description, with no nested lists, so declaration order does not matter here.
 */
object PostFeedbackReasonFragmentSelections {
  val __root: List<x_2> =
      listOf(
          r_2.a_2("id", GraphQLString.type).b(),
          r_2.a_2("description", GraphQLString.type).b()
          )
}
