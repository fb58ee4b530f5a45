package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * All five arguments stay alphabetical, so "password" sorts after the three "new" ones. The
 * mutation returns a plain GraphQLString.
 */
public object SetUserAuthMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.a_2(
      "setUserAuth",
      GraphQLString.type ).let { field ->
    t0_2.x(
      arrayOf<q_2>(
        q_2.a_2("newEmail", z_2("newEmail")).a(),
        q_2.a_2("newPassword", z_2("newPassword")).a(),
        q_2.a_2("newPhoneNumber", z_2("newPhoneNumber")).a(),
        q_2.a_2("newPhoneNumberCountryCode", z_2("newPhoneNumberCountryCode")).a(),
        q_2.a_2("password", z_2("password")).a()
      ),
      field
    )
  }
}
