/*
 * Describes the teamViewSettings query as a single root field with one teamId argument taken from
 * the operation variable of that name. Unlike most of its neighbours, the field returns a nullable
 * Boolean.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object TeamViewSettingsQuerySelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("teamViewSettings", GraphQLBoolean.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build())).build())
  }
}
