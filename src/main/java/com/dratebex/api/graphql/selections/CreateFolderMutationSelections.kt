/*
 * Declares the folderCreate mutation field for Apollo: a nullable String result with no
 * sub-selections, requested with five arguments that each take their value from an operation
 * variable.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the folderCreate mutation.
 */
object CreateFolderMutationSelections {
  /**
   * Argument and variable names are identical here, from folderName to uploadId, so renaming a
   * variable in the operation requires renaming it in this list as well.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("folderCreate", GraphQLString.type).arguments(
      arrayOf(
      CompiledArgument.Builder("folderName", CompiledVariable("folderName")).build(),
          CompiledArgument.Builder("ownerId", CompiledVariable("ownerId")).build(),
          CompiledArgument.Builder("parentFolderId", CompiledVariable("parentFolderId")).build(),
          CompiledArgument.Builder("sortBy", CompiledVariable("sortBy")).build(),
          CompiledArgument.Builder("uploadId", CompiledVariable("uploadId")).build()
      ).toList()).build())
}
