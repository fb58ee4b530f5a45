/*
 * Describes the teamMemberSetJerseyNumber mutation as one root field with three arguments,
 * jerseyNumber, teamId and userId, each taken from the same-named operation variable. The field
 * has a nullable String result and no nested selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object TeamMemberSetJerseyNumberMutationSelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("teamMemberSetJerseyNumber", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("jerseyNumber", CompiledVariable("jerseyNumber")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build(),
        CompiledArgument.Builder("userId", CompiledVariable("userId")).build())).build())
  }
}
