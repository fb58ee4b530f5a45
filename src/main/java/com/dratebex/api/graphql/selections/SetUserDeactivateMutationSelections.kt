package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * "userDeactivate" takes deleteUser and password in alphabetical order and returns a plain
 * GraphQLString.
 */
public object SetUserDeactivateMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.a_2(
      "userDeactivate",
      GraphQLString.type ).let { field ->
    t0_2.x(
      arrayOf<q_2>(
        q_2.a_2("deleteUser", z_2("deleteUser")).a(),
        q_2.a_2("password", z_2("password")).a()
      ),
      field
    )
  }
}
