package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as z_2

/**
 * "teamUpload" takes "id" and "uploads" alphabetically. Each argument name is repeated unchanged
 * inside z_2.
 */
public object SetTeamUploadMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "teamUpload",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("id", z_2("id")).build(),
        CompiledArgument.Builder("uploads", z_2("uploads")).build()
      ).toList()).build())
  }
}
