/*
 * Describes the teamSignupCode query as one root field with a single teamId argument, which is
 * bound to the operation variable of that name. The field returns a nullable String and has no
 * sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object TeamSignupCodeQuerySelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("teamSignupCode", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build())).build())
  }
}
