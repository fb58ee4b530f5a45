package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * userCreate lists its five arguments alphabetically. Unlike userConfirm, it returns a plain
 * string with no sub-selections.
 */
public object SetUserCreateMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.a_2(
      "userCreate",
      GraphQLString.type ).let { field ->
    t0_2.x(
      arrayOf<q_2>(
        q_2.a_2("emailAddress", z_2("emailAddress")).a(),
        q_2.a_2("phoneNumber", z_2("phoneNumber")).a(),
        q_2.a_2("phoneNumberCountryCode", z_2("phoneNumberCountryCode")).a(),
        q_2.a_2("teamRole", z_2("teamRole")).a(),
        q_2.a_2("teamSignupCode", z_2("teamSignupCode")).a()
      ),
      field
    )
  }
}
