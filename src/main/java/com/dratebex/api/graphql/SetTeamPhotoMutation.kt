/*
 * Describes the SetTeamPhoto GraphQL mutation, which passes an upload id, a team id and an
 * optional image type to the teamSetPhoto field. The Apollo client takes the id, document and name
 * from the companion and writes the three variables through SetTeamPhotoMutation_VariablesAdapter.
 * It turns the reply into Data through the response adapter, and Data keeps teamSetPhoto as a
 * nullable string.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetTeamPhotoMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetTeamPhotoMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetTeamPhotoMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * uploadId and teamId map to the document's String! variables and must be given; imageType maps to
 * the nullable Int variable and defaults to Optional.Absent, which is distinct from
 * Optional.Present(null).
 */
data class SetTeamPhotoMutation(
  val uploadId: String,
  val teamId: String,
  val imageType: Optional<Int?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<SetTeamPhotoMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetTeamPhotoMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      SetTeamPhotoMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetTeamPhotoMutationSelections.__root)
    return builder.build()
  }

  companion object {
    const val OPERATION_ID: String =
        "84cb6e12d38249b9a17e1cd9513f496ec473d1870cb992b8520a8abc381c39d1"

    /**
     * The GraphQL document of this operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetTeamPhoto(${'$'}uploadId: String!, ${'$'}teamId: String!, ${'$'}imageType: Int) { teamSetPhoto(uploadId: ${'$'}uploadId, teamId: ${'$'}teamId, imageType: ${'$'}imageType) }"

    const val OPERATION_NAME: String = "SetTeamPhoto"
  }

  data class Data(
    val teamSetPhoto: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data {
    override fun toString(): String = "Data(teamSetPhoto=$teamSetPhoto)"
  }
}
