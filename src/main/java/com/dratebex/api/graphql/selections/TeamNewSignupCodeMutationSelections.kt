/*
 * Describes the teamNewSignupCode mutation as a single root field whose only argument, teamId, is
 * read from the operation variable of that name. The field returns a nullable String scalar.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object TeamNewSignupCodeMutationSelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("teamNewSignupCode", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build())).build())
  }
}
