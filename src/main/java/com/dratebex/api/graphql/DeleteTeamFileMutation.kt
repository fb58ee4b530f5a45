/*
 * Describes the DeleteTeamFile mutation, where fileId is optional. The client serializes fileId
 * only when it is present, sends the document or operation ID, and reads the response into Data.
 * Data exposes teamFileDelete as a nullable string.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.adapter.DeleteTeamFileMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.DeleteTeamFileMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.DeleteTeamFileMutationSelections

/**
 * Optional.Absent is the default, so DeleteTeamFileMutation() sends no fileId key.
 * Optional.Present(null) sends fileId as an explicit JSON null, which the server can treat
 * differently from a missing key.
 */
data class DeleteTeamFileMutation(
  val fileId: Optional<String?> = Optional.Absent,
) : Mutation<DeleteTeamFileMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteTeamFileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Data is read without buffering through obj(false); a null teamFileDelete in the reply becomes
   * null in Data.
   */
  override fun adapter(): Adapter<Data> =
      DeleteTeamFileMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type)
    .selections(DeleteTeamFileMutationSelections.__root)
    .build()

  data class Data(
    val teamFileDelete: String?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "e38d1d7a83c5bc7d9c1f982b93b961555d9a56d5b799c64fb13aa960688cfcec"

    const val OPERATION_NAME: String = "DeleteTeamFile"

    /**
     * $fileId is declared as nullable String to match the Optional field. The escaped dollar signs
     * reach the server unchanged.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteTeamFile(\$fileId: String) { teamFileDelete(fileId: \$fileId) }"
  }
}
