/*
 * Describes the teamUpdate mutation as a single root field whose one argument, team, is passed
 * whole from the operation variable of that name. The field has a nullable String result.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object TeamUpdateMutationSelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("teamUpdate", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("team", CompiledVariable("team")).build())).build())
  }
}
