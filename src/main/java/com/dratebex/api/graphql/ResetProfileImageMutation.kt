package com.dratebex.api.graphql

import apollo.Adapter
import apollo.CompiledField
import apollo.CustomScalarAdapters
import apollo.Optional
import apollo.obj
import json.JsonWriter
import com.dratebex.api.graphql.adapter.ResetProfileImageMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.ResetProfileImageMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.ResetProfileImageMutationSelections
import com.dratebex.api.graphql.type.Mutation

/**
 * imageType is a plain String because the document declares it String!. teamId is nullable there,
 * so it may stay Absent.
 */
data class ResetProfileImageMutation(
    val imageType: String,
    val teamId: Optional<String?> = Optional.Absent,
) : com.dratebex.api.graphql.type.Mutation<ResetProfileImageMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> =
      ResetProfileImageMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ResetProfileImageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      Mutation.type
  ).selections(ResetProfileImageMutationSelections.__root)
      .build()

  data class Data(
    val profileImageReset: String?,
  ) : com.dratebex.api.graphql.type.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "09f1eb6955eca654bc735c88b70a979456804ba4c8435fa8fffa40a626f0bd7b"

    /**
     * name() returns this value, so it must match the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "ResetProfileImage"

    /**
     * This is a getter, not a const, so the string is rebuilt on every read.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation ResetProfileImage(${'$'}imageType: String!, ${'$'}teamId: String) { profileImageReset(imageType: ${'$'}imageType, teamId: ${'$'}teamId) }"
  }
}
