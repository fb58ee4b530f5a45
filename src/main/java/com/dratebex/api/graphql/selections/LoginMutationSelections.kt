/*
 * Compiled selection for the login mutation: a single login field returning a nullable String. Its
 * six arguments each forward the operation variable of the same name.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object LoginMutationSelections {
  /**
   * These strings must match the mutation's declared variable names exactly;
   * phoneNumberCountryCode is only wrapped across two lines and is an ordinary argument.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("login", GraphQLString.type).arguments(arrayOf(
      CompiledArgument.Builder("loginToken", CompiledVariable("loginToken")).build(),
      CompiledArgument.Builder("password", CompiledVariable("password")).build(),
      CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(),
      CompiledArgument.Builder("phoneNumberCountryCode",
          CompiledVariable("phoneNumberCountryCode")).build(),
      CompiledArgument.Builder("userId", CompiledVariable("userId")).build(),
      CompiledArgument.Builder("verifyOnly", CompiledVariable("verifyOnly")).build()
      ).toList()).build())
}
