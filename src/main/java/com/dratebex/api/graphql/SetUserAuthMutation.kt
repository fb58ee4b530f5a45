package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.U_2
import S6.b_2
import S6.l_2
import S6.r_2
import W6.g_2
import com.dratebex.api.graphql.adapter.SetUserAuthMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserAuthMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserAuthMutationSelections
import com.dratebex.api.graphql.type.Mutation

/**
 * Only `password` is required. Each `new*` value has a default, so a call can set any one of
 * password, email or phone without naming the others.
 */
data class SetUserAuthMutation(
  val password: String,
  val newPassword: U_2<String?> = U_2.a_2.b,
  val newEmail: U_2<String?> = U_2.a_2.b,
  val newPhoneNumber: U_2<String?> = U_2.a_2.b,
  val newPhoneNumberCountryCode: U_2<String?> = U_2.a_2.b
) : M_2<SetUserAuthMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: A_2
  ) {
    SetUserAuthMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2<Data> = l_2.c(SetUserAuthMutation_ResponseAdapter.Data, false)

  fun rootField(): r_2 {
    val builder = r_2.a_2("data", Mutation.type)
    builder.c(SetUserAuthMutationSelections.__root)
    return builder.b()
  }

  data class Data(
    val setUserAuth: String?
  ) : Q_2

  companion object {
    const val OPERATION_ID: String =
        "245dbe6ceafff84d58ee8b3e135ba9ff5a5b40a3a8617205d8c7f5481e8c8016"

    /**
     * The variable list mirrors the constructor: `password` is `String!` and the four others are
     * plain nullable `String`. A name changed in one place must be changed in the other.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetUserAuth(${'$'}password: String!, ${'$'}newPassword: String, ${'$'}newEmail: String, ${'$'}newPhoneNumber: String, ${'$'}newPhoneNumberCountryCode: String) { setUserAuth(password: ${'$'}password, newPassword: ${'$'}newPassword, newEmail: ${'$'}newEmail, newPhoneNumber: ${'$'}newPhoneNumber, newPhoneNumberCountryCode: ${'$'}newPhoneNumberCountryCode) }"

    const val OPERATION_NAME: String = "SetUserAuth"
  }
}
