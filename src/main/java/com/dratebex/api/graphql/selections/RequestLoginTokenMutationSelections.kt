package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument as Argument
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object RequestLoginTokenMutationSelections {
  public val __root: List<Selection> = run {
    // Three arguments: phoneNumber, phoneNumberCountryCode and userId, each bound to a same-named
    // variable. The result is a String.
    listOf(Field2.Builder("loginRequestLoginToken", GraphQLString.type).arguments(
      arrayOf(
        Argument.Builder("phoneNumber", Variable("phoneNumber")).build(),
        Argument.Builder("phoneNumberCountryCode", Variable("phoneNumberCountryCode")).build(),
        Argument.Builder("userId", Variable("userId")).build()
      ).toList()).build())
  }
}
