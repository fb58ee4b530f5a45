/*
 * Describes a GraphQL mutation that creates a restore job, optionally of a given job type, and
 * returns a nullable string. Apollo serializes jobType through the variables adapter, sends the
 * document or its hash id, and decodes the response into Data, with rootField() giving the
 * selection tree.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.RestoreJobCreateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.RestoreJobCreateMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.RestoreJobCreateMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Absent by default, so jobType is omitted from the request unless set; Optional.Present(null)
 * would send null instead.
 */
data class RestoreJobCreateMutation(
    val jobType: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<RestoreJobCreateMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Unbuffered object adapter reading the single response field.
   */
  override fun adapter(): Adapter<Data> =
      RestoreJobCreateMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RestoreJobCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      Mutation.type
  ).selections(RestoreJobCreateMutationSelections.__root)
      .build()

  data class Data(
    val restoreJobCreate: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "b0ccceac8f95b54f5675a2a4c13203576720ffc0b2297ae7391eca277e97b4ad"

    /**
     * Kept identical to the operation name in OPERATION_DOCUMENT, including its lowercase first
     * letter, since name() reports it alongside the document.
     */
    const val OPERATION_NAME: String = "restoreJobCreate"

    /**
     * ${'$'} inserts a literal dollar sign for the GraphQL variable reference.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation restoreJobCreate(${'$'}jobType: String) { restoreJobCreate(jobType: ${'$'}jobType) }"
  }
}
