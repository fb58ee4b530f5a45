package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Like

/**
 * This returns Like rather than a string, so a sub-selection list follows the argument.
 */
public object SetLikeMutationSelections {
  /**
   * Declared above __root because object initializers run top to bottom. If it sat below, __root
   * would capture null.
   */
  private val __setLike: List<x_2> = listOf(
    r_2.a_2(
      "id",
      GraphQLString.type
    ).b()
  )

  // Root mutation field together with its argument and sub-selections
  public val __root: List<x_2> = r_2.a_2(
      "setLike",
      Like.type ).let { field ->
    t0_2.w(
      q_2.a_2("postId", z_2("postId")),
      field,
      __setLike
    )
  }
}
