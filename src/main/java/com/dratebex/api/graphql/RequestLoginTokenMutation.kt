/*
 * Describes one GraphQL mutation that asks the server for a login token, chosen by phone number
 * with country code or by user id, and returns that token as a nullable string. Apollo calls
 * serializeVariables to write the variables, sends OPERATION_DOCUMENT or OPERATION_ID, decodes the
 * reply into Data through adapter(), and uses rootField() as the selection tree for caching the
 * result.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.RequestLoginTokenMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.RequestLoginTokenMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.RequestLoginTokenMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Each variable defaults to Optional.Absent, which leaves it out of the variables JSON entirely,
 * whereas Optional.Present(null) sends an explicit null; all three are nullable in the document,
 * so any mix is accepted client-side.
 */
data class RequestLoginTokenMutation(
    val phoneNumberCountryCode: Optional<String?> = Optional.Absent,
    val phoneNumber: Optional<String?> = Optional.Absent,
    val userId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<RequestLoginTokenMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj(false) wraps the field adapter as an unbuffered object adapter, reading response fields as
   * they stream.
   */
  override fun adapter(): Adapter<Data> =
      RequestLoginTokenMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RequestLoginTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      Mutation.type
  ).selections(RequestLoginTokenMutationSelections.__root)
      .build()

  /**
   * The token field is nullable, so callers must handle a null value.
   */
  data class Data(
    val loginRequestLoginToken: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    /**
     * Persisted-query hash sent by id(); it has to stay in step with OPERATION_DOCUMENT or the
     * server resolves different text.
     */
    const val OPERATION_ID: String =
        "410e0eef7f80cab90d2a5a44d8f2d5cb6fd6efb3b4c408af2bab15f192b35677"

    const val OPERATION_NAME: String = "RequestLoginToken"

    /**
     * ${'$'} emits a literal dollar sign so Kotlin does not treat the GraphQL variable names as
     * string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation RequestLoginToken(${'$'}phoneNumberCountryCode: String, ${'$'}phoneNumber: String, ${'$'}userId: String) { loginRequestLoginToken(phoneNumberCountryCode: ${'$'}phoneNumberCountryCode, phoneNumber: ${'$'}phoneNumber, userId: ${'$'}userId) }"
  }
}
