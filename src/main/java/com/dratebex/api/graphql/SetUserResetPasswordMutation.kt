/*
 * Describes a GraphQL mutation that completes a password reset. It sends a required reset token,
 * an optional new password, and an optional email or phone identifier, and the server answers with
 * one nullable string. Inputs leave through serializeVariables, the request is named by
 * document(), name() and id(), and the answer is decoded by adapter() into Data.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetUserResetPasswordMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserResetPasswordMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserResetPasswordMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Only resetToken has no default and is not Optional, so every instance must carry a token; the
 * others default to Absent.
 */
data class SetUserResetPasswordMutation(
  val email: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent,
  val phoneNumberCountryCode: Optional<String?> = Optional.Absent,
  val resetToken: String,
  val password: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<SetUserResetPasswordMutation.Data> {
  override fun adapter(): Adapter<Data> = SetUserResetPasswordMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).apply { selections(SetUserResetPasswordMutationSelections.__root) }.build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetUserResetPasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * userResetPassword is nullable, so a reply whose field is null decodes to Data(null) rather
   * than failing.
   */
  data class Data(
    val userResetPassword: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "1653a0f6609c9d354e272f4b585bd4b4a73acc784a1327cc4efb4f88724394ff"

    const val OPERATION_NAME: String = "SetUserResetPassword"

    val OPERATION_DOCUMENT: String
      get() = "mutation SetUserResetPassword(${'$'}email: String, ${'$'}phoneNumber: String, ${'$'}phoneNumberCountryCode: String, ${'$'}resetToken: String!, ${'$'}password: String) { userResetPassword(email: ${'$'}email, phoneNumber: ${'$'}phoneNumber, phoneNumberCountryCode: ${'$'}phoneNumberCountryCode, resetToken: ${'$'}resetToken, password: ${'$'}password) }"
  }
}
