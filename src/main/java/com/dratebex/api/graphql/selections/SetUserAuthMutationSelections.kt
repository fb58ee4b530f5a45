package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as r_2
import com.apollographql.apollo3.api.CompiledSelection as x_2
import com.apollographql.apollo3.api.CompiledVariable as z_2

/**
 * All five arguments stay alphabetical, so "password" sorts after the three "new" ones. The
 * mutation returns a plain GraphQLString.
 */
public object SetUserAuthMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.Builder(
      "setUserAuth",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<q_2>(
        q_2.Builder("newEmail", z_2("newEmail")).build(),
        q_2.Builder("newPassword", z_2("newPassword")).build(),
        q_2.Builder("newPhoneNumber", z_2("newPhoneNumber")).build(),
        q_2.Builder("newPhoneNumberCountryCode", z_2("newPhoneNumberCountryCode")).build(),
        q_2.Builder("password", z_2("password")).build()
      ).toList()).build())
  }
}
