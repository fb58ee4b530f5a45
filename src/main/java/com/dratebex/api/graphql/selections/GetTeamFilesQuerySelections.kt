/*
 * Builds the selection tree for the teamFiles query. The root field returns a nullable list of
 * File objects. Each element is read as __typename plus the FileFragmentSelections fields, guarded
 * by a File type condition.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.fragment.selections.FileFragmentSelections
import com.dratebex.api.graphql.type.File
import com.dratebex.api.graphql.type.GraphQLString

public object GetTeamFilesQuerySelections {
  private val __teamFiles: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "File", possibleTypes = listOf("File")).selections(
    FileFragmentSelections.__root
  ).build())

  /**
   * page, perPage and teamId each point to a variable of the same name, so paging is driven
   * entirely by the variables passed with the operation. __teamFiles must be initialized before
   * this line runs.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "teamFiles",
    type = File.type.list()
  ).arguments(listOf(
    CompiledArgument.Builder("page", CompiledVariable("page")).build(),
    CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build(),
    CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
  ))
      .selections(__teamFiles)
      .build())
}
