package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.TeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as r_2
import com.apollographql.apollo3.api.CompiledFragment as s_2
import com.apollographql.apollo3.api.CompiledSelection as x_2
import com.apollographql.apollo3.api.CompiledVariable as z_2
import com.apollographql.apollo3.api.notNull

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
    r_2.Builder(
      "__typename",
      GraphQLString.type.notNull()
    ).build(),
    s_2.Builder(
      "Team",
      listOf(
        "Team"
      )
    ).let { builder ->
      builder.selections(TeamFragmentSelections.__root)
      // This is the last expression of the let, so builder.a()'s result becomes the list entry and
      // builder.b's return is dropped.
      builder.build()
    }
  )

  // Root mutation field together with its arguments and sub-selections
  public val __root: List<x_2> = r_2.Builder(
      "userConfirm",
      Team.type ).let { field ->
    listOf(field.arguments(
      arrayOf<q_2>(
        q_2.Builder("birthday", z_2("birthday")).build(),
        q_2.Builder("firstName", z_2("firstName")).build(),
        q_2.Builder("gender", z_2("gender")).build(),
        q_2.Builder("isGoogle", z_2("isGoogle")).build(),
        q_2.Builder("lastName", z_2("lastName")).build(),
        q_2.Builder("password", z_2("password")).build(),
        q_2.Builder("phoneNumber", z_2("phoneNumber")).build(),
        q_2.Builder("phoneNumberConfirmToken", z_2("phoneNumberConfirmToken")).build(),
        q_2.Builder("phoneNumberCountryCode", z_2("phoneNumberCountryCode")).build(),
        q_2.Builder("teamRole", z_2("teamRole")).build(),
        q_2.Builder("teamSignupCode", z_2("teamSignupCode")).build(),
        q_2.Builder("timezone", z_2("timezone")).build(),
        q_2.Builder("token", z_2("token")).build()
      ).toList()).selections(__userConfirm).build())
  }
}
