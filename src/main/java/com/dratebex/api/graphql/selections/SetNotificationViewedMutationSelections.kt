package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * The lone argument is named plain "id" and is passed directly to t0_2.v.
 */
public object SetNotificationViewedMutationSelections {
  // Root mutation field together with its argument
  public val __root: List<x_2> = r_2.a_2(
      "notificationViewed",
      GraphQLString.type ).let { field ->
    t0_2.v(
      q_2.a_2("id", z_2("id")),
      field
    )
  }
}
