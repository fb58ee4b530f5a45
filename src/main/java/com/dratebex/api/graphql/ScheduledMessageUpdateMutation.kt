/*
 * Describes the GraphQL mutation that updates a scheduled message from a ScheduledMessageInput
 * object. A client gets the query text or id here and writes the input variable through the
 * variables adapter. It reads the response's data object into Data, whose only field is the
 * server's nullable string result, and rootField attaches the Mutation root type to the selection
 * set for that response.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.ScheduledMessageUpdateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.ScheduledMessageUpdateMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.ScheduledMessageUpdateMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.dratebex.api.graphql.type.ScheduledMessageInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Equality and hashCode come from the data class and so rest on input alone.
 */
data class ScheduledMessageUpdateMutation(
  val input: ScheduledMessageInput,
) : com.apollographql.apollo3.api.Mutation<ScheduledMessageUpdateMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "ScheduledMessageUpdate"

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ScheduledMessageUpdateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ScheduledMessageUpdateMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
  )
  .selections(ScheduledMessageUpdateMutationSelections.__root)
  .build()

  data class Data(val scheduledMessageUpdate: String?) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "8c76aabd29fef809fcf8cad8fd002e731140b392bdfa5df829ba6004e36f574d"

    const val OPERATION_NAME: String = "ScheduledMessageUpdate"

    /**
     * The input variable is declared non-null with !, so the server expects it on every call;
     * ${'$'} yields a literal dollar sign rather than Kotlin interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ScheduledMessageUpdate(${'$'}input: ScheduledMessageInput!) { scheduledMessageUpdate(input: ${'$'}input) }"
  }
}
