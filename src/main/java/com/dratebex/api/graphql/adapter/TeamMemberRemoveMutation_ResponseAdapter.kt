package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamMemberRemoveMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberRemoveMutation_ResponseAdapter {
  object Data : b_2<TeamMemberRemoveMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "teamMemberRemove"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): TeamMemberRemoveMutation.Data {
      // Null if teamMemberRemove is absent, and no error is raised for a missing result.
      var _teamMemberRemove: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _teamMemberRemove = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamMemberRemoveMutation.Data(
        teamMemberRemove = _teamMemberRemove
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: TeamMemberRemoveMutation.Data) {
      writer.D0("teamMemberRemove")
      // Uses the same adapter as fromJson, so the written value has the form that gets read.
      l_2.f.toJson(writer, customScalarAdapters, value.teamMemberRemove)
    }
  }
}
