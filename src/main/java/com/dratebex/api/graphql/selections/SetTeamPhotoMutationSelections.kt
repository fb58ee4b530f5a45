/*
 * Lays out the root field teamSetPhoto as one compiled field whose result is a nullable String
 * scalar, so only arguments are attached.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * imageType, teamId and uploadId follow alphabetical order, and each reads the variable of the
 * same name, so the variables {uploadId: "u1"} resolve the uploadId argument to "u1".
 */
public object SetTeamPhotoMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "teamSetPhoto",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("imageType", CompiledVariable("imageType")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build(),
        CompiledArgument.Builder("uploadId", CompiledVariable("uploadId")).build()
      ).toList()).build())
  }
}
