/*
 * Describes a GraphQL mutation that creates a scheduled message from one ScheduledMessageInput
 * object and returns a nullable string. serializeVariables hands the whole input to the variables
 * adapter, the response adapter decodes Data, and rootField() gives Apollo the selection tree for
 * the single returned field.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.ScheduledMessageCreateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.ScheduledMessageCreateMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.ScheduledMessageCreateMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.dratebex.api.graphql.type.ScheduledMessageInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * input is required because the document declares ScheduledMessageInput!, so it has no Optional
 * wrapper or default.
 */
data class ScheduledMessageCreateMutation(
    val input: ScheduledMessageInput,
) : com.apollographql.apollo3.api.Mutation<ScheduledMessageCreateMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> =
      ScheduledMessageCreateMutation_ResponseAdapter.Data.obj(false)

  /**
   * Writes the input object under the variable name input, matching the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ScheduledMessageCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      Mutation.type
  ).selections(ScheduledMessageCreateMutationSelections.__root)
      .build()

  /**
   * Nullable result, so callers must handle null.
   */
  data class Data(
    val scheduledMessageCreate: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "b5c50d4127538de4fc9eb9e47346528e46ce56955a7b155c1ac74b0db5094318"

    const val OPERATION_NAME: String = "ScheduledMessageCreate"

    /**
     * ${'$'} produces the literal dollar sign before the input variable.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation ScheduledMessageCreate(${'$'}input: ScheduledMessageInput!) { scheduledMessageCreate(input: ${'$'}input) }"
  }
}
