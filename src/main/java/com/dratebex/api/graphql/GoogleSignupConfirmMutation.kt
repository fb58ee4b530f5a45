package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.b_2
import S6.l_2
import S6.r_2
import W6.g_2
import com.dratebex.api.graphql.adapter.GoogleSignupConfirmMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.GoogleSignupConfirmMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.GoogleSignupConfirmMutationSelections
import com.dratebex.api.graphql.type.Mutation

/**
 * code is bound to the required String! variable, so it has no default and cannot be null.
 */
data class GoogleSignupConfirmMutation(
  val code: String
) : M_2 {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: g_2, customScalarAdapters: A_2) {
    GoogleSignupConfirmMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2 = l_2.c(GoogleSignupConfirmMutation_ResponseAdapter.Data,
      false)

  fun rootField(): r_2 = r_2.a_2("data", Mutation.type)
      .c(GoogleSignupConfirmMutationSelections.__root).b()

  /**
   * This is null when the mutation returns no result object.
   */
  data class Data(
    val googleWebSignupConfirm: GoogleWebSignupConfirm?
  ) : Q_2

  /**
   * Both fields are nullable, so callers must handle a response that has neither a confirm token
   * nor a login flag.
   */
  data class GoogleWebSignupConfirm(
    val confirmToken: String?,
    val loggedIn: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "990a8f43c7af609cc2e84cbeaa542869f2a6ec5e5edd8828f5ab08b8d4254776"

    val OPERATION_DOCUMENT: String
      get() = "mutation GoogleSignupConfirm(${'$'}code: String!) { googleWebSignupConfirm(code: ${'$'}code) { confirmToken loggedIn } }"

    const val OPERATION_NAME: String = "GoogleSignupConfirm"
  }
}
