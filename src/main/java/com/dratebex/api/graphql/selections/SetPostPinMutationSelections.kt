package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Same shape as postCommentsEnable: a flag argument plus "postId", in alphabetical order,
 * returning a plain string.
 */
public object SetPostPinMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.a_2(
      "postPin",
      GraphQLString.type ).let { field ->
    t0_2.x(
      arrayOf<q_2>(
        q_2.a_2("isPinned", z_2("isPinned")).a(),
        q_2.a_2("postId", z_2("postId")).a()
      ),
      field
    )
  }
}
