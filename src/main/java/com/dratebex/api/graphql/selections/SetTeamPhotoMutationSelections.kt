package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * The field is "teamSetPhoto". imageType, teamId and uploadId stay in alphabetical order, each
 * closed with .a().
 */
public object SetTeamPhotoMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.a_2(
      "teamSetPhoto",
      GraphQLString.type ).let { field ->
    t0_2.x(
      arrayOf<q_2>(
        q_2.a_2("imageType", z_2("imageType")).a(),
        q_2.a_2("teamId", z_2("teamId")).a(),
        q_2.a_2("uploadId", z_2("uploadId")).a()
      ),
      field
    )
  }
}
