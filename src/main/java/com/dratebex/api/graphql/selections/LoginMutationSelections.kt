package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object LoginMutationSelections {
  /**
   * Returns a plain nullable String; every argument binds a same-named variable, so the mutation
   * must declare all six.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("login", GraphQLString.type).arguments(arrayOf(
      CompiledArgument.Builder("loginToken", Variable("loginToken")).build(),
      CompiledArgument.Builder("password", Variable("password")).build(),
      CompiledArgument.Builder("phoneNumber", Variable("phoneNumber")).build(),
      CompiledArgument.Builder("phoneNumberCountryCode",
          Variable("phoneNumberCountryCode")).build(),
      CompiledArgument.Builder("userId", Variable("userId")).build(),
      CompiledArgument.Builder("verifyOnly", Variable("verifyOnly")).build()
      ).toList()).build())
}
