/*
 * Declares the folderDelete mutation field for Apollo: a nullable String result with no nested
 * selections.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the folderDelete mutation.
 */
object DeleteFolderItemMutationSelections {
  /**
   * The argument is named folderId and is bound to the folderId operation variable, so that
   * variable must be supplied under that exact name.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("folderDelete", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("folderId", CompiledVariable("folderId")).build())).build())
}
