package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamViewSettingsCloseMutation
import support.NullChecks

// @formatter:off
public object TeamViewSettingsCloseMutation_VariablesAdapter :
    b_2<TeamViewSettingsCloseMutation> {
  /**
   * This always throws, because these variables are written but never parsed.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      TeamViewSettingsCloseMutation = throw NullChecks.checkedError(reader,
      "reader", customScalarAdapters, "customScalarAdapters",
      "Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: TeamViewSettingsCloseMutation
  ) {
    // teamId is written every time, with no presence check.
    writer.D0("teamId")
    l_2.a.toJson(writer, customScalarAdapters,
        value.teamId)
  }
}
