package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * The field is "optOutSet". Its three arguments stay alphabetical: optOutType, setFlag, teamId.
 */
public object SetOptOutMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.a_2(
      "optOutSet",
      GraphQLString.type ).let { field ->
    t0_2.x(
      arrayOf<q_2>(
        q_2.a_2("optOutType", z_2("optOutType")).a(),
        q_2.a_2("setFlag", z_2("setFlag")).a(),
        q_2.a_2("teamId", z_2("teamId")).a()
      ),
      field
    )
  }
}
