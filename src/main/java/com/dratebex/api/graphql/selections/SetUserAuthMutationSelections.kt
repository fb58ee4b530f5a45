/*
 * Encodes the root field setUserAuth as one compiled field returning a nullable String scalar,
 * with five arguments and no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * The five arguments are in alphabetical order, which places password after the four entries that
 * start with "new". Each argument is bound to the variable with the identical name, and that name
 * is what the variable lookup uses.
 */
public object SetUserAuthMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "setUserAuth",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("newEmail", CompiledVariable("newEmail")).build(),
        CompiledArgument.Builder("newPassword", CompiledVariable("newPassword")).build(),
        CompiledArgument.Builder("newPhoneNumber", CompiledVariable("newPhoneNumber")).build(),
        CompiledArgument.Builder("newPhoneNumberCountryCode", CompiledVariable("newPhoneNumberCountryCode")).build(),
        CompiledArgument.Builder("password", CompiledVariable("password")).build()
      ).toList()).build())
  }
}
