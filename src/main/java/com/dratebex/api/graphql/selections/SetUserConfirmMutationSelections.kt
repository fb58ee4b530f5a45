package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.s_2
import S6.t_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.fragment.selections.TeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team

/**
 * userConfirm returns Team, so unlike most siblings it takes a sub-selection list and goes to
 * t0_2.y.
 */
public object SetUserConfirmMutationSelections {
  /**
   * This must stay above __root because object initializers run top to bottom. A later declaration
   * would still be null when __root reads it.
   */
  private val __userConfirm: List<x_2> = listOf(
    r_2.a_2(
      "__typename",
      t_2.b(GraphQLString.type)
    ).b(),
    s_2.a_2(
      "Team",
      listOf(
        "Team"
      )
    ).let { builder ->
      builder.b(TeamFragmentSelections.__root)
      // This is the last expression of the let, so builder.a()'s result becomes the list entry and
      // builder.b's return is dropped.
      builder.a()
    }
  )

  // Root mutation field together with its arguments and sub-selections
  public val __root: List<x_2> = r_2.a_2(
      "userConfirm",
      Team.type ).let { field ->
    t0_2.y(
      arrayOf<q_2>(
        q_2.a_2("birthday", z_2("birthday")).a(),
        q_2.a_2("firstName", z_2("firstName")).a(),
        q_2.a_2("gender", z_2("gender")).a(),
        q_2.a_2("isGoogle", z_2("isGoogle")).a(),
        q_2.a_2("lastName", z_2("lastName")).a(),
        q_2.a_2("password", z_2("password")).a(),
        q_2.a_2("phoneNumber", z_2("phoneNumber")).a(),
        q_2.a_2("phoneNumberConfirmToken", z_2("phoneNumberConfirmToken")).a(),
        q_2.a_2("phoneNumberCountryCode", z_2("phoneNumberCountryCode")).a(),
        q_2.a_2("teamRole", z_2("teamRole")).a(),
        q_2.a_2("teamSignupCode", z_2("teamSignupCode")).a(),
        q_2.a_2("timezone", z_2("timezone")).a(),
        q_2.a_2("token", z_2("token")).a()
      ),
      field,
      __userConfirm
    )
  }
}
