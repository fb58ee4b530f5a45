/*
 * Describes a GraphQL mutation that asks the server to start a password reset for a user
 * identified by email, or by phone number with country code, and returns a single nullable string.
 * An Apollo client calls serializeVariables to write the inputs and sends document() or its id().
 * It then decodes the reply through adapter() into Data, and rootField() describes the shape of
 * that reply.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetUserRequestResetPasswordMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserRequestResetPasswordMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserRequestResetPasswordMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Every input defaults to Optional.Absent, so a caller sets only the identifiers it has, for
 * example just email.
 */
data class SetUserRequestResetPasswordMutation(
  val email: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent,
  val phoneNumberCountryCode: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<SetUserRequestResetPasswordMutation.Data> {
  override fun adapter(): Adapter<Data> = SetUserRequestResetPasswordMutation_ResponseAdapter.Data.obj(false)

  /**
   * The selection tree sits under a root named "data" of the schema's Mutation type, matching the
   * top-level key of a GraphQL response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).apply { selections(SetUserRequestResetPasswordMutationSelections.__root) }.build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetUserRequestResetPasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val userRequestResetPassword: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "82c158e1196dc8a8d099a83fd52f111cfa8308d927a1299ea05cbb2e8b9b6afe"

    const val OPERATION_NAME: String = "SetUserRequestResetPassword"

    val OPERATION_DOCUMENT: String
      get() = "mutation SetUserRequestResetPassword(${'$'}email: String, ${'$'}phoneNumber: String, ${'$'}phoneNumberCountryCode: String) { userRequestResetPassword(email: ${'$'}email, phoneNumber: ${'$'}phoneNumber, phoneNumberCountryCode: ${'$'}phoneNumberCountryCode) }"
  }
}
