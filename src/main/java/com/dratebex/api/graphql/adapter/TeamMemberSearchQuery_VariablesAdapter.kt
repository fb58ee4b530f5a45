package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamMemberSearchQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberSearchQuery_VariablesAdapter : b_2<TeamMemberSearchQuery> {
  /**
   * Always throws, because this adapter only writes variables.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      TeamMemberSearchQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: g_2, customScalarAdapters: A_2, value: TeamMemberSearchQuery) {
    // teamId and searchStr are always sent. limit and includeSelf are sent only when each one is a
    // U_2.c_2, and otherwise the key is omitted.
    writer.D0("teamId")
    l_2.a.toJson(writer, customScalarAdapters, value.teamId)
    writer.D0("searchStr")
    l_2.a.toJson(writer, customScalarAdapters, value.searchStr)
    if (value.limit is U_2.c_2) {
      writer.D0("limit")
      l_2.d(l_2.h).a(writer, customScalarAdapters, value.limit)
    }
    if (value.includeSelf is U_2.c_2) {
      writer.D0("includeSelf")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.includeSelf)
    }
  }
}
