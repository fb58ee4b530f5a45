/*
 * Describes the loginRequestLoginToken mutation as one nullable String field with three arguments:
 * phoneNumber, phoneNumberCountryCode and userId. Each argument is bound to the same-named
 * operation variable, and the scalar result has no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object RequestLoginTokenMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("loginRequestLoginToken", GraphQLString.type).arguments(
      arrayOf(
        CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(),
        CompiledArgument.Builder("phoneNumberCountryCode", CompiledVariable("phoneNumberCountryCode")).build(),
        CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
      ).toList()).build())
  }
}
