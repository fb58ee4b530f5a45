/*
 * Describes a GraphQL mutation that sends an event name and a log message and gets back a single
 * nullable string. Apollo writes the two variables through the generated variables adapter and
 * parses the reply into Data with the response adapter. The companion object's id, name and
 * document identify the request.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.LogEventMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.LogEventMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.LogEventMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both variables are required, matching String! in the document, so neither can be left out.
 */
data class LogEventMutation(
  val event: String,
  val logMessage: String
) : com.apollographql.apollo3.api.Mutation<LogEventMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LogEventMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LogEventMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(LogEventMutationSelections.__root).build()

  /**
   * logEvent is a scalar string, so the document selects no sub-fields for it and Data holds the
   * value directly.
   */
  data class Data(
    val logEvent: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "a1e69abaeddef82788ec213c8fde53489374fbe5f611cf15ed062f7b9e929152"

    val OPERATION_DOCUMENT: String
      get() = "mutation LogEvent(${'$'}event: String!, ${'$'}logMessage: String!) { logEvent(event: ${'$'}event, logMessage: ${'$'}logMessage) }"

    const val OPERATION_NAME: String = "LogEvent"
  }
}
