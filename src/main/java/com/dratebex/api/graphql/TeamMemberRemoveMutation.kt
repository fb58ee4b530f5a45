package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.U_2
import S6.b_2
import S6.l_2
import S6.r_2
import W6.g_2
import com.dratebex.api.graphql.adapter.TeamMemberRemoveMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamMemberRemoveMutation_VariablesAdapter
import com.dratebex.api.graphql.type.Mutation

data class TeamMemberRemoveMutation(
  val teamId: String,
  val teamMemberId: U_2<String?> = U_2.a_2,
) : M_2<TeamMemberRemoveMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: g_2, customScalarAdapters: A_2)
      {
    TeamMemberRemoveMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2<Data> =
      l_2.c(TeamMemberRemoveMutation_ResponseAdapter.Data, false)

  fun rootField(): r_2 = r_2.a_2("data", Mutation.type).apply {
    c(com.dratebex.api.graphql.selections.TeamMemberRemoveMutationSelections.__root
        )
  }.b()

  data class Data(
    val teamMemberRemove: String?,
  ) : Q_2

  companion object {
    const val OPERATION_ID: String =
        "09ef7a75fcafbee5784de2f82a7ee089d4ae3fb80498f702fc7583bef496ecb7"

    const val OPERATION_NAME: String = "TeamMemberRemove"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation TeamMemberRemove($teamId: String!, $teamMemberId: String) {
     *   teamMemberRemove(
     *     teamId: $teamId
     *     teamMemberId: $teamMemberId
     *   )
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation TeamMemberRemove(\$teamId: String!, \$teamMemberId: String) { teamMemberRemove(teamId: \$teamId, teamMemberId: \$teamMemberId) }"
  }
}
