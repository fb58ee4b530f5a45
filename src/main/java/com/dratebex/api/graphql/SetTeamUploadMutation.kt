/*
 * Describes the SetTeamUpload GraphQL mutation, which sends a team id and a list of upload ids to
 * the teamUpload field. As with the other operations here, the Apollo client takes the id,
 * document and name from the companion and serializes id and uploads through
 * SetTeamUploadMutation_VariablesAdapter. It decodes the response into Data, whose teamUpload is a
 * nullable string.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetTeamUploadMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetTeamUploadMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetTeamUploadMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * uploads is List<String?>, matching the document's [String]! type: the list itself is required
 * but its entries may be null, so listOf("a", null) is accepted, and nothing here rules out an
 * empty list.
 */
data class SetTeamUploadMutation(
  val id: String,
  val uploads: List<String?>,
) : com.apollographql.apollo3.api.Mutation<SetTeamUploadMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetTeamUploadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      SetTeamUploadMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetTeamUploadMutationSelections.__root)
    return builder.build()
  }

  companion object {
    const val OPERATION_ID: String =
        "762f4180cc1c32d8bd942812078cdbe6db9c67788677cf6a1e2101ef429548eb"

    /**
     * The GraphQL document of this operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetTeamUpload(${'$'}id: String!, ${'$'}uploads: [String]!) { teamUpload(id: ${'$'}id, uploads: ${'$'}uploads) }"

    const val OPERATION_NAME: String = "SetTeamUpload"
  }

  data class Data(
    val teamUpload: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data {
    override fun toString(): String = "Data(teamUpload=$teamUpload)"
  }
}
