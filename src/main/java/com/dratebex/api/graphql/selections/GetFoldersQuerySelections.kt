/*
 * Describes the folders query for Apollo: a nullable list of nullable Folder objects, filtered by
 * the parentFolderId variable, with each element selecting __typename and the fields of
 * FolderFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.FolderFragmentSelections
import com.dratebex.api.graphql.type.Folder
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetFoldersQuerySelections {
  /**
   * The Folder fragment applies only when __typename is Folder, its sole possible type. This list
   * is built before __root uses it.
   */
  private val __folders: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Folder", listOf("Folder"))
    .selections(FolderFragmentSelections.__root)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("folders", Folder.type.list())
    .arguments(listOf(CompiledArgument.Builder("parentFolderId", CompiledVariable("parentFolderId")).build()))
    .selections(__folders)
    .build()
  )
}
