package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as z_2

/**
 * userCreate lists its five arguments alphabetically. Unlike userConfirm, it returns a plain
 * string with no sub-selections.
 */
public object SetUserCreateMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "userCreate",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("emailAddress", z_2("emailAddress")).build(),
        CompiledArgument.Builder("phoneNumber", z_2("phoneNumber")).build(),
        CompiledArgument.Builder("phoneNumberCountryCode", z_2("phoneNumberCountryCode")).build(),
        CompiledArgument.Builder("teamRole", z_2("teamRole")).build(),
        CompiledArgument.Builder("teamSignupCode", z_2("teamSignupCode")).build()
      ).toList()).build())
  }
}
