package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * "appId" precedes "token" alphabetically. Both are closed with .a() inside the array passed to
 * t0_2.x.
 */
public object SetUserDeviceDeleteMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.a_2(
      "setUserDeviceDelete",
      GraphQLString.type ).let { field ->
    t0_2.x(
      arrayOf<q_2>(
        q_2.a_2("appId", z_2("appId")).a(),
        q_2.a_2("token", z_2("token")).a()
      ),
      field
    )
  }
}
