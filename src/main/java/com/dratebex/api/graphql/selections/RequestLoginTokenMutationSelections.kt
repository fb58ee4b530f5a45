package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object RequestLoginTokenMutationSelections {
  public val __root: List<CompiledSelection> = run {
    // Three arguments: phoneNumber, phoneNumberCountryCode and userId, each bound to a same-named
    // variable. The result is a String.
    listOf(CompiledField.Builder("loginRequestLoginToken", GraphQLString.type).arguments(
      arrayOf(
        CompiledArgument.Builder("phoneNumber", Variable("phoneNumber")).build(),
        CompiledArgument.Builder("phoneNumberCountryCode", Variable("phoneNumberCountryCode")).build(),
        CompiledArgument.Builder("userId", Variable("userId")).build()
      ).toList()).build())
  }
}
