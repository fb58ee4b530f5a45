package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * The field name keeps the "set" prefix, "setPostViewed", unlike notificationViewed and
 * chatViewed.
 */
public object SetPostViewedMutationSelections {
  // Root mutation field together with its argument
  public val __root: List<x_2> = r_2.a_2(
      "setPostViewed",
      GraphQLString.type ).let { field ->
    t0_2.v(
      q_2.a_2("postId", z_2("postId")),
      field
    )
  }
}
