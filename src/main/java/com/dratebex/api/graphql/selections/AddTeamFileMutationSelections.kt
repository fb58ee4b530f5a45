/*
 * Describes the teamFileAdd mutation as a nullable String scalar field. It takes notes, teamId and
 * uploads arguments read from operation variables and has no sub-fields.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object AddTeamFileMutationSelections {
  /**
   * Being a scalar, the field gets no selections call, and only its arguments are attached.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamFileAdd", GraphQLString.type).arguments(arrayOf(
          CompiledArgument.Builder("notes", CompiledVariable("notes")).build(),
          CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build(),
          CompiledArgument.Builder("uploads", CompiledVariable("upload")).build()).toList()).build())
}
