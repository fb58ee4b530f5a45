/*
 * Describes the teamViewSettingsClose mutation as one root field whose only argument, teamId,
 * comes from the same-named operation variable. The field returns a nullable String and has no
 * nested selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object TeamViewSettingsCloseMutationSelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("teamViewSettingsClose", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build())).build())
  }
}
