package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.U_2
import S6.b_2
import S6.l_2
import S6.r_2
import W6.g_2
import com.dratebex.api.graphql.adapter.SetUserResendVerificationTokenMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserResendVerificationTokenMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserResendVerificationTokenMutationSelections
import com.dratebex.api.graphql.type.Mutation

data class SetUserResendVerificationTokenMutation(
  val email: U_2<String> = U_2.a_2.b,
  val phoneNumber: U_2<String> = U_2.a_2.b,
  val phoneNumberCountryCode: U_2<String> = U_2.a_2.b
) : M_2<SetUserResendVerificationTokenMutation.Data> {
  override fun adapter(): b_2<Data> = l_2.c(SetUserResendVerificationTokenMutation_ResponseAdapter.Data, false)

  fun rootField(): r_2 = r_2.a_2("data", Mutation.type).apply { c(SetUserResendVerificationTokenMutationSelections.__root) }.b()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: g_2, customScalarAdapters: A_2) {
    SetUserResendVerificationTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
            this)
  }

  /**
   * userResendVerificationToken is String?, so even a response without errors may carry null here.
   */
  data class Data(
    val userResendVerificationToken: String?
  ) : Q_2

  companion object {
    const val OPERATION_ID: String = "ec5fda796a3d1d41920781e5a4809c332e55341f643f774a1177b73f998fc488"

    const val OPERATION_NAME: String = "SetUserResendVerificationToken"

    /**
     * ${'$'} puts a literal $ into the text; without it Kotlin would interpolate email,
     * phoneNumber and the rest. All three variables are nullable, so any of them may be left out.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetUserResendVerificationToken(${'$'}email: String, ${'$'}phoneNumber: String, ${'$'}phoneNumberCountryCode: String) { userResendVerificationToken(email: ${'$'}email, phoneNumber: ${'$'}phoneNumber, phoneNumberCountryCode: ${'$'}phoneNumberCountryCode) }"
  }
}
