package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamMemberSetAdminMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberSetAdminMutation_ResponseAdapter {
  object Data : b_2<TeamMemberSetAdminMutation.Data> {
    /**
     * Only teamMemberSetAdmin is matched, so keep this list in step with branch 0 below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "teamMemberSetAdmin"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): TeamMemberSetAdminMutation.Data {
      // Null if teamMemberSetAdmin is absent, and Data then holds null instead of failing.
      var _teamMemberSetAdmin: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _teamMemberSetAdmin = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamMemberSetAdminMutation.Data(
        teamMemberSetAdmin = _teamMemberSetAdmin
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: TeamMemberSetAdminMutation.Data) {
      writer.D0("teamMemberSetAdmin")
      // Uses the same adapter as fromJson, so reading and writing stay symmetric.
      l_2.f.toJson(writer, customScalarAdapters, value.teamMemberSetAdmin)
    }
  }
}
