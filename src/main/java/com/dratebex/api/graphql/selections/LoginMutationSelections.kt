package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument as Argument
import com.apollographql.apollo3.api.CompiledField as Field
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object LoginMutationSelections {
  /**
   * Returns a plain nullable String; every argument binds a same-named variable, so the mutation
   * must declare all six.
   */
  public val __root: List<Selection> = listOf(Field.Builder("login", GraphQLString.type).arguments(arrayOf(
      Argument.Builder("loginToken", Variable("loginToken")).build(),
      Argument.Builder("password", Variable("password")).build(),
      Argument.Builder("phoneNumber", Variable("phoneNumber")).build(),
      Argument.Builder("phoneNumberCountryCode",
          Variable("phoneNumberCountryCode")).build(),
      Argument.Builder("userId", Variable("userId")).build(),
      Argument.Builder("verifyOnly", Variable("verifyOnly")).build()
      ).toList()).build())
}
