package com.dratebex.api.graphql.fragment.selections

import S6.r_2
import S6.s_2
import S6.t_2
import S6.x_2
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster

object PollChoiceFragmentSelections {
  /**
   * Reading PosterFragmentSelections.__root forces that object to initialize first. A reference
   * from there back to this object would form an initialization cycle.
   */
  private val __votes: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("Poster",
              listOf("Poster")).apply { b(PosterFragmentSelections.__root) }.a()
          )

  /**
   * votes reuses the Poster selection, so changing Poster's fields also changes what each vote
   * carries.
   */
  val __root: List<x_2> =
      listOf(
          r_2.a_2("id", GraphQLString.type).b(),
          r_2.a_2("desc", GraphQLString.type).b(),
          r_2.a_2("voteCount", GraphQLInt.type).b(),
          r_2.a_2("currentUserVote", GraphQLBoolean.type).b(),
          r_2.a_2("votes", t_2.a(Poster.type)).apply { c(__votes) }.b()
          )
}
