package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamViewSettingsQuery
import support.NullChecks

// @formatter:off
public object TeamViewSettingsQuery_VariablesAdapter :
    b_2<TeamViewSettingsQuery> {
  /**
   * This always throws, because these variables are write-only.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      TeamViewSettingsQuery = throw NullChecks.checkedError(reader,"reader",
      customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: TeamViewSettingsQuery
  ) {
    // teamId is written unconditionally, with no presence check.
    writer.D0("teamId")
    l_2.a.toJson(writer, customScalarAdapters,
        value.teamId)
  }
}
