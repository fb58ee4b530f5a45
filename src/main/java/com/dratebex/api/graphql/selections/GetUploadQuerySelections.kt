/*
 * Describes the uploadUrl query result: one nullable Upload object, read as a non-null __typename
 * and the UploadFragmentSelections fields under an Upload type condition. Four arguments feed the
 * root field from operation variables.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.fragment.selections.UploadFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Upload

public object GetUploadQuerySelections {
  private val __uploadUrl: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "Upload", possibleTypes = listOf("Upload")).selections(
    UploadFragmentSelections.__root
  ).build())

  /**
   * folderId, requestSignedURL, transcodeType and uploadId are each resolved from the variable of
   * the same name when the operation runs. __uploadUrl is read here, so it has to be declared
   * first.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "uploadUrl",
    type = Upload.type
  ).arguments(listOf(
    CompiledArgument.Builder("folderId", CompiledVariable("folderId")).build(),
    CompiledArgument.Builder("requestSignedURL", CompiledVariable("requestSignedURL")).build(),
    CompiledArgument.Builder("transcodeType", CompiledVariable("transcodeType")).build(),
    CompiledArgument.Builder("uploadId", CompiledVariable("uploadId")).build()
  ))
      .selections(__uploadUrl)
      .build())
}
