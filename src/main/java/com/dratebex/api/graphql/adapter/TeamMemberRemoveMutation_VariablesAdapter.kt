package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamMemberRemoveMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberRemoveMutation_VariablesAdapter : b_2<TeamMemberRemoveMutation> {
  /**
   * Always throws, because this adapter only writes variables.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      TeamMemberRemoveMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: g_2, customScalarAdapters: A_2, value: TeamMemberRemoveMutation) {
    // teamId is always written. teamMemberId is written only as a U_2.c_2, and any other value
    // drops the key entirely.
    writer.D0("teamId")
    l_2.a.toJson(writer, customScalarAdapters, value.teamId)
    if (value.teamMemberId is U_2.c_2) {
      writer.D0("teamMemberId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.teamMemberId)
    }
  }
}
