/*
 * Describes a GraphQL mutation that asks the server to resend a verification token to a user
 * identified by email, or by phone number and country code. It follows the same flow as the other
 * operations: variables are written by serializeVariables, and the request carries document() or
 * id(). The reply is read by adapter() into Data, whose single field is a nullable string.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetUserResendVerificationTokenMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserResendVerificationTokenMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserResendVerificationTokenMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * All three identifiers are optional and default to Optional.Absent, so a call with no arguments
 * still compiles and leaves every variable unset.
 */
data class SetUserResendVerificationTokenMutation(
  val email: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent,
  val phoneNumberCountryCode: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<SetUserResendVerificationTokenMutation.Data> {
  /**
   * Passing false to obj selects the unbuffered object adapter, which reads fields in the order
   * they arrive.
   */
  override fun adapter(): Adapter<Data> = SetUserResendVerificationTokenMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).apply { selections(SetUserResendVerificationTokenMutationSelections.__root) }.build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetUserResendVerificationTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
            this)
  }

  data class Data(
    val userResendVerificationToken: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    /**
     * This fixed hash stands for the exact text of OPERATION_DOCUMENT, so editing the document
     * without updating it leaves the two out of step.
     */
    const val OPERATION_ID: String = "ec5fda796a3d1d41920781e5a4809c332e55341f643f774a1177b73f998fc488"

    const val OPERATION_NAME: String = "SetUserResendVerificationToken"

    val OPERATION_DOCUMENT: String
      get() = "mutation SetUserResendVerificationToken(${'$'}email: String, ${'$'}phoneNumber: String, ${'$'}phoneNumberCountryCode: String) { userResendVerificationToken(email: ${'$'}email, phoneNumber: ${'$'}phoneNumber, phoneNumberCountryCode: ${'$'}phoneNumberCountryCode) }"
  }
}
