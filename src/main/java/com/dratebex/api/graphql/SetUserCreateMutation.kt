package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.U_2
import S6.b_2
import S6.l_2
import S6.r_2
import W6.g_2
import com.dratebex.api.graphql.adapter.SetUserCreateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserCreateMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserCreateMutationSelections
import com.dratebex.api.graphql.type.Mutation

/**
 * All five variables default to U_2.a_2.b and are nullable Strings in the document, so any subset
 * of them may be sent.
 */
data class SetUserCreateMutation(
  val emailAddress: U_2<String> = U_2.a_2.b,
  val phoneNumberCountryCode: U_2<String> = U_2.a_2.b,
  val phoneNumber: U_2<String> = U_2.a_2.b,
  val teamSignupCode: U_2<String> = U_2.a_2.b,
  val teamRole: U_2<String> = U_2.a_2.b,
) : M_2<SetUserCreateMutation.Data> {
  public companion object {
    /**
     * The GraphQL document sent to the server.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          """mutation SetUserCreate(${'$'}emailAddress: String, ${'$'}phoneNumberCountryCode: String, ${'$'}phoneNumber: String, ${'$'}teamSignupCode: String, ${'$'}teamRole: String) { userCreate(emailAddress: ${'$'}emailAddress, phoneNumberCountryCode: ${'$'}phoneNumberCountryCode, phoneNumber: ${'$'}phoneNumber, teamSignupCode: ${'$'}teamSignupCode, teamRole: ${'$'}teamRole) }"""

    /**
     * Operation ID that identifies this GraphQL operation.
     */
    public const val OPERATION_ID: String =
        "e69695c40ef1bae15d7453523f5e79565db62ccc1131118a4ede8666fc14d58f"

    /**
     * Has to stay equal to the operation name written in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "SetUserCreate"
  }

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: g_2,
      customScalarAdapters: A_2): Unit {
    SetUserCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): b_2<Data> = l_2.c(SetUserCreateMutation_ResponseAdapter.Data, false)

  public fun rootField(): r_2 {
    val builder = r_2.a_2("data", Mutation.type)
    builder.c(SetUserCreateMutationSelections.__root)
    return builder.b()
  }

  /**
   * userCreate is a scalar String with no selection set, so Data holds the raw value with no
   * nested type or fragment. It is null when the server returns null.
   */
  public data class Data(
    public val userCreate: String?,
  ) : Q_2
}
