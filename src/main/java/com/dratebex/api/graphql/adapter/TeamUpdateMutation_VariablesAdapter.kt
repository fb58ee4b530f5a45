package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamUpdateMutation
import com.dratebex.api.graphql.type.adapter.TeamInput_InputAdapter
import support.NullChecks

// @formatter:off
public object TeamUpdateMutation_VariablesAdapter :
    b_2<TeamUpdateMutation> {
  /**
   * These variables are only ever written; reading them always throws, passing both arguments to
   * the error.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      TeamUpdateMutation = throw
      NullChecks.checkedError(reader,"reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: TeamUpdateMutation
  ) {
    // Optional variables are written only when a value is present.
    if (value.team is U_2.c_2) {
      // When team is absent, the key is left out entirely rather than written.
      writer.D0("team")
      l_2.d(l_2.b(l_2.c(TeamInput_InputAdapter, false))).a(writer,
          customScalarAdapters, value.team)
    }
  }
}
