package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * "postCommentsEnable" takes "enabled" and "postId" in alphabetical order. It returns a bare
 * string with no sub-selections.
 */
public object SetPostCommentsEnableMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.a_2(
      "postCommentsEnable",
      GraphQLString.type ).let { field ->
    t0_2.x(
      arrayOf<q_2>(
        q_2.a_2("enabled", z_2("enabled")).a(),
        q_2.a_2("postId", z_2("postId")).a()
      ),
      field
    )
  }
}
