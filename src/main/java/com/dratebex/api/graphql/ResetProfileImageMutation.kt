/*
 * Describes a GraphQL mutation that resets a profile image of a given type, optionally for a team,
 * and reads back a nullable string result. The variables adapter writes imageType and teamId, the
 * response adapter fills Data, and rootField() supplies the selections Apollo uses to normalize
 * the reply.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.ResetProfileImageMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.ResetProfileImageMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.ResetProfileImageMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * imageType is declared String! in the document, so it is a plain required value with no default;
 * teamId defaults to Absent and is then omitted from the variables.
 */
data class ResetProfileImageMutation(
    val imageType: String,
    val teamId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<ResetProfileImageMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Unbuffered object adapter, so fields are read in stream order.
   */
  override fun adapter(): Adapter<Data> =
      ResetProfileImageMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ResetProfileImageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      Mutation.type
  ).selections(ResetProfileImageMutationSelections.__root)
      .build()

  /**
   * Nullable because the schema field is nullable; a null here is not an exception.
   */
  data class Data(
    val profileImageReset: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "09f1eb6955eca654bc735c88b70a979456804ba4c8435fa8fffa40a626f0bd7b"

    const val OPERATION_NAME: String = "ResetProfileImage"

    /**
     * The getter rebuilds this string on each access; ${'$'} yields the literal dollar signs of
     * the GraphQL variables.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation ResetProfileImage(${'$'}imageType: String!, ${'$'}teamId: String) { profileImageReset(imageType: ${'$'}imageType, teamId: ${'$'}teamId) }"
  }
}
