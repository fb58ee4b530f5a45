package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamJoinMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamJoinMutation_VariablesAdapter : b_2<TeamJoinMutation> {
  /**
   * Always throws, because this adapter only writes variables and never reads them back.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): TeamJoinMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: g_2, customScalarAdapters: A_2, value: TeamJoinMutation) {
    // Any other U_2 value leaves out both the confirmToken name and its value, so no null is
    // written.
    if (value.confirmToken is U_2.c_2) {
      writer.D0("confirmToken")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.confirmToken)
    }
  }
}
