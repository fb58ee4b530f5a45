package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * "teamUpload" takes "id" and "uploads" alphabetically. Each argument name is repeated unchanged
 * inside z_2.
 */
public object SetTeamUploadMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.a_2(
      "teamUpload",
      GraphQLString.type ).let { field ->
    t0_2.x(
      arrayOf<q_2>(
        q_2.a_2("id", z_2("id")).a(),
        q_2.a_2("uploads", z_2("uploads")).a()
      ),
      field
    )
  }
}
