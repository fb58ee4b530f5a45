package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamMemberChangeRoleMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberChangeRoleMutation_ResponseAdapter {
  object Data : b_2<TeamMemberChangeRoleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "teamMemberChangeRole"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): TeamMemberChangeRoleMutation.Data {
      // Null if teamMemberChangeRole is missing, and the returned Data then carries null instead
      // of raising an error.
      var _teamMemberChangeRole: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _teamMemberChangeRole = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamMemberChangeRoleMutation.Data(
        teamMemberChangeRole = _teamMemberChangeRole
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: TeamMemberChangeRoleMutation.Data) {
      writer.D0("teamMemberChangeRole")
      // Uses the same adapter as fromJson, so reading and writing stay symmetric.
      l_2.f.toJson(writer, customScalarAdapters, value.teamMemberChangeRole)
    }
  }
}
