package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.b_2
import S6.l_2
import S6.r_2
import W6.g_2
import com.dratebex.api.graphql.adapter.SetUnblockUserMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUnblockUserMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUnblockUserMutationSelections
import com.dratebex.api.graphql.type.Mutation

data class SetUnblockUserMutation(
  val targetId: String
) : M_2<SetUnblockUserMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: A_2
  ) {
    SetUnblockUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2<Data> = l_2.c(SetUnblockUserMutation_ResponseAdapter.Data, false)

  fun rootField(): r_2 {
    val builder = r_2.a_2("data", Mutation.type)
    builder.c(SetUnblockUserMutationSelections.__root)
    return builder.b()
  }

  /**
   * `unblockUser` is nullable, so the response may carry null in this field.
   */
  data class Data(
    val unblockUser: String?
  ) : Q_2

  companion object {
    const val OPERATION_ID: String =
        "e06f184fd42b7b926251f7a5a3f1fc7541263e29ed3ab5ba199019313f059e6b"

    /**
     * `targetId: String!` is the only variable and matches the non-null `targetId` property. The
     * variable name and the property name are identical and should be changed together.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetUnblockUser(${'$'}targetId: String!) { unblockUser(targetId: ${'$'}targetId) }"

    const val OPERATION_NAME: String = "SetUnblockUser"
  }
}
