/*
 * Describes the DeleteFolderItem mutation, which takes one required folderId. Apollo serializes
 * that variable through the variables adapter, sends it with the document or ID, and decodes the
 * response into Data. Data holds only the nullable folderDelete string.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.adapter.DeleteFolderItemMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.DeleteFolderItemMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.DeleteFolderItemMutationSelections

data class DeleteFolderItemMutation(
  val folderId: String,
) : Mutation<DeleteFolderItemMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes folderId under the same name the document declares, $folderId: String!, because the
   * server matches variables by name.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteFolderItemMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      DeleteFolderItemMutation_ResponseAdapter.Data.obj(false)

  /**
   * Builds a root field called data on the Mutation type that carries the selection tree. Apollo
   * uses this tree instead of the document text when it walks the response, for example to
   * normalize it into a cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type)
    .selections(DeleteFolderItemMutationSelections.__root)
    .build()

  data class Data(
    val folderDelete: String?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "409beab0585f5c83b0a9991e6efe110fff5b5fce9a70d73d0351e6bf076fe71d"

    const val OPERATION_NAME: String = "DeleteFolderItem"

    /**
     * This is a getter, not a const, but it returns the same literal on every read.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteFolderItem(\$folderId: String!) { folderDelete(folderId: \$folderId) }"
  }
}
