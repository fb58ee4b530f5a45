/*
 * Defines the root field userCreate as one compiled field returning a nullable String scalar, with
 * five arguments and no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * emailAddress, phoneNumber, phoneNumberCountryCode, teamRole and teamSignupCode are kept
 * alphabetical, and each reads the operation variable of the same name. For example, a teamRole
 * variable of "coach" resolves the teamRole argument to "coach".
 */
public object SetUserCreateMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "userCreate",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("emailAddress", CompiledVariable("emailAddress")).build(),
        CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(),
        CompiledArgument.Builder("phoneNumberCountryCode", CompiledVariable("phoneNumberCountryCode")).build(),
        CompiledArgument.Builder("teamRole", CompiledVariable("teamRole")).build(),
        CompiledArgument.Builder("teamSignupCode", CompiledVariable("teamSignupCode")).build()
      ).toList()).build())
  }
}
