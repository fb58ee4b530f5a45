package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.b_2
import S6.l_2
import S6.r_2
import W6.g_2
import com.dratebex.api.graphql.adapter.DeleteCalendarAccessMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.DeleteCalendarAccessMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.DeleteCalendarAccessMutationSelections
import com.dratebex.api.graphql.type.Mutation

data class DeleteCalendarAccessMutation(
  val id: String,
) : M_2<DeleteCalendarAccessMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: g_2, customScalarAdapters: A_2):
      Unit = DeleteCalendarAccessMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): b_2<Data> =
      l_2.c(DeleteCalendarAccessMutation_ResponseAdapter.Data, false)

  fun rootField(): r_2 {
    val builder = r_2.a_2("data", Mutation.type)
    builder.c(DeleteCalendarAccessMutationSelections.__root)
    return builder.b()
  }

  data class Data(
    val calendarAccessDelete: String?,
  ) : Q_2

  companion object {
    const val OPERATION_ID: String =
        "e1dd2ea5dca3b6d4761635a4f299c15532d9f1032db81c5c137bad3f93ac5b0e"

    const val OPERATION_NAME: String = "DeleteCalendarAccess"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation DeleteCalendarAccess($"+"id: String!) { calendarAccessDelete(id: $"+"id) }"
  }
}
