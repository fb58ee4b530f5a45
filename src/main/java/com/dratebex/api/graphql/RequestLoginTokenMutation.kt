package com.dratebex.api.graphql

import apollo.Adapter
import apollo.CompiledField
import apollo.CustomScalarAdapters
import apollo.Optional
import apollo.obj
import json.JsonWriter
import com.dratebex.api.graphql.adapter.RequestLoginTokenMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.RequestLoginTokenMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.RequestLoginTokenMutationSelections
import com.dratebex.api.graphql.type.Mutation

/**
 * All three variables are nullable in the document, so each may stay Optional.Absent and be left
 * out of the request. Optional.Present(null) sends an explicit null instead.
 */
data class RequestLoginTokenMutation(
    val phoneNumberCountryCode: Optional<String?> = Optional.Absent,
    val phoneNumber: Optional<String?> = Optional.Absent,
    val userId: Optional<String?> = Optional.Absent,
) : com.dratebex.api.graphql.type.Mutation<RequestLoginTokenMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> =
      RequestLoginTokenMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RequestLoginTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      Mutation.type
  ).selections(RequestLoginTokenMutationSelections.__root)
      .build()

  data class Data(
    val loginRequestLoginToken: String?,
  ) : com.dratebex.api.graphql.type.Mutation.Data

  companion object {
    /**
     * id() returns this fixed value. It is stored apart from OPERATION_DOCUMENT, so editing the
     * query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "410e0eef7f80cab90d2a5a44d8f2d5cb6fd6efb3b4c408af2bab15f192b35677"

    const val OPERATION_NAME: String = "RequestLoginToken"

    /**
     * ${'$'} gives a literal dollar sign before each GraphQL variable name. A bare $ would start a
     * Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation RequestLoginToken(${'$'}phoneNumberCountryCode: String, ${'$'}phoneNumber: String, ${'$'}userId: String) { loginRequestLoginToken(phoneNumberCountryCode: ${'$'}phoneNumberCountryCode, phoneNumber: ${'$'}phoneNumber, userId: ${'$'}userId) }"
  }
}
