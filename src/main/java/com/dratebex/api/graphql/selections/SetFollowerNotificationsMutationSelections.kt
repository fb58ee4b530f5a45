package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * The field is "followerSetNotifications", with a word order unlike this object's name. Arguments
 * stay alphabetical, so communityId comes before sendNotifications.
 */
public object SetFollowerNotificationsMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.a_2(
      "followerSetNotifications",
      GraphQLString.type ).let { field ->
    t0_2.x(
      arrayOf<q_2>(
        q_2.a_2("communityId", z_2("communityId")).a(),
        q_2.a_2("sendNotifications", z_2("sendNotifications")).a()
      ),
      field
    )
  }
}
