package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.U_2
import S6.b_2
import S6.l_2
import S6.r_2
import W6.g_2
import com.dratebex.api.graphql.adapter.TeamMemberSetAdminMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamMemberSetAdminMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamMemberSetAdminMutationSelections
import com.dratebex.api.graphql.type.Mutation

/**
 * purpose: Modify team member’s administrative settings
 */
data class TeamMemberSetAdminMutation(
  val teamId: String,
  val userId: String,
  val isAdmin: U_2<Boolean> = U_2.a_2.b,
  val adminRole: U_2<String> = U_2.a_2.b,
) : M_2<TeamMemberSetAdminMutation.Data> {
  override fun adapter(): b_2<Data> =
      l_2.c(TeamMemberSetAdminMutation_ResponseAdapter.Data, false)

  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: g_2, customScalarAdapters: A_2):
      Unit = TeamMemberSetAdminMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  fun rootField(): r_2 =
      r_2.a_2("data", Mutation.type)
          .c(TeamMemberSetAdminMutationSelections.__root)
          .b()

  /**
   * teamMemberSetAdmin is selected with no sub-fields, so this nullable String is the whole
   * result.
   */
  data class Data(
    val teamMemberSetAdmin: String?,
  ) : Q_2

  companion object {
    const val OPERATION_ID: String =
        "c0df21a28f1cdd9f33c045825591b18256df8b38e0bc740a48bfac8ecb015744"

    const val OPERATION_NAME: String = "TeamMemberSetAdmin"

    /**
     * The \$ escapes stop Kotlin from reading \$teamId as a string template, so the GraphQL
     * variable names reach the server as written. teamId and userId are declared String! here,
     * which is why they are the only constructor parameters without defaults.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation TeamMemberSetAdmin(\$teamId: String!, \$userId: String!, \$isAdmin: Boolean, " +
        "\$adminRole: String) { teamMemberSetAdmin(teamId: \$teamId, userId: \$userId, isAdmin: " +
        "\$isAdmin, adminRole: \$adminRole) }"
  }
}
