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
object TeamMemberChangeRoleMutation_VariablesAdapter : b_2<TeamMemberChangeRoleMutation> {
  /**
   * Always throws, because this adapter only writes variables.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      TeamMemberChangeRoleMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: g_2, customScalarAdapters: A_2, value: TeamMemberChangeRoleMutation) {
    // Both variables are always written, first teamMemberId and then newRole, each name before its
    // value, since neither is optional.
    writer.D0("teamMemberId")
    l_2.a.toJson(writer, customScalarAdapters, value.teamMemberId)
    writer.D0("newRole")
    l_2.a.toJson(writer, customScalarAdapters, value.newRole)
  }
}
