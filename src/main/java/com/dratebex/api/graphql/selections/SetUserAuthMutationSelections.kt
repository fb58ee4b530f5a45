package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as z_2

/**
 * All five arguments stay alphabetical, so "password" sorts after the three "new" ones. The
 * mutation returns a plain GraphQLString.
 */
public object SetUserAuthMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "setUserAuth",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("newEmail", z_2("newEmail")).build(),
        CompiledArgument.Builder("newPassword", z_2("newPassword")).build(),
        CompiledArgument.Builder("newPhoneNumber", z_2("newPhoneNumber")).build(),
        CompiledArgument.Builder("newPhoneNumberCountryCode", z_2("newPhoneNumberCountryCode")).build(),
        CompiledArgument.Builder("password", z_2("password")).build()
      ).toList()).build())
  }
}
