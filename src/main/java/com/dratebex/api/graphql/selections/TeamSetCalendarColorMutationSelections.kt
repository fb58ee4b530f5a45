/*
 * Describes the teamSetCalendarColor mutation as one root field with two arguments, hexColor and
 * teamId, each resolved from the same-named operation variable. The field has a nullable String
 * result and selects nothing beneath it.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object TeamSetCalendarColorMutationSelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("teamSetCalendarColor", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("hexColor", CompiledVariable("hexColor")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build())).build())
  }
}
