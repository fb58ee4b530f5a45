package com.dratebex.api.graphql.fragment.selections

import S6.r_2
import S6.s_2
import S6.t_2
import S6.x_2
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.PollChoice

object PollFragmentSelections {
  /**
   * Each choice takes its fields from PollChoiceFragmentSelections, which in turn pulls in Poster.
   */
  private val __choices: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("PollChoice",
              listOf("PollChoice")).apply { b(PollChoiceFragmentSelections.__root) }.a()
          )

  val __root: List<x_2> =
      listOf(
          r_2.a_2("question", GraphQLString.type).b(),
          r_2.a_2("choices", t_2.a(PollChoice.type)).apply { c(__choices) }.b(),
          r_2.a_2("expDate", GraphQLString.type).b()
          )
}
