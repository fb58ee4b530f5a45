package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * With only one argument, "token" goes straight to t0_2.v, not wrapped in an array.
 */
public object SetChatViewedMutationSelections {
  // Root mutation field together with its argument
  public val __root: List<x_2> = r_2.a_2(
      "chatViewed",
      GraphQLString.type ).let { field ->
    t0_2.v(
      q_2.a_2("token", z_2("token")),
      field
    )
  }
}
