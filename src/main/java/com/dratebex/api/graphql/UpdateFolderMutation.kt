/*
 * Sends the UpdateFolder mutation, which changes the folder chosen by folderId and can also set
 * its sort order, parent or name. The variables adapter writes the four properties as the
 * document's variables, and the response adapter reads the folderUpdate string back into Data. As
 * in the other operations, Apollo calls id() or document(), then serializeVariables, then
 * adapter().
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.UpdateFolderMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.UpdateFolderMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.UpdateFolderMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Only folderId is required. The document declares sortBy, parentId and name as nullable, and all
 * three default to Optional.a_2, so callers can name just the arguments they pass.
 */
data class UpdateFolderMutation(
  val folderId: String,
  val sortBy: Optional<Int?> = Optional.Absent,
  val parentId: Optional<String?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<UpdateFolderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Absent properties are left out of the variables, while Optional.Present(null) sends an
   * explicit null. Clearing parentId and leaving it untouched are therefore different requests.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    UpdateFolderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateFolderMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(UpdateFolderMutationSelections.__root).build()

  data class Data(
    val folderUpdate: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "dc689bbcedfc420be7dbbb4daf2634d861705f9820f085ad8fbd0ea90bb2cdd9"

    /**
     * Only $folderId is non-null. $sortBy, $parentId and $name are nullable, which is why their
     * properties are Optional.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateFolder(${'$'}folderId: String!, ${'$'}sortBy: Int, ${'$'}parentId: String, ${'$'}name: String) { folderUpdate(folderId: ${'$'}folderId, sortBy: ${'$'}sortBy, parentId: ${'$'}parentId, name: ${'$'}name) }"

    const val OPERATION_NAME: String = "UpdateFolder"
  }
}
