package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamViewSettingsQuery

// @formatter:off
public object TeamViewSettingsQuery_ResponseAdapter {
  public object Data : b_2<TeamViewSettingsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "teamViewSettings"
    )

    /**
     * The field starts as null, so a response without "teamViewSettings" gives null rather than
     * false; only result 0 assigns it.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        TeamViewSettingsQuery.Data {
      var _teamViewSettings: Boolean? = null

      while(true) {
        when(reader.t0(RESPONSE_NAMES)) {
          0 ->
            _teamViewSettings = l_2.i.fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return TeamViewSettingsQuery.Data(
        teamViewSettings = _teamViewSettings
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: TeamViewSettingsQuery.Data
    ) {
      // Keeps the key equal to RESPONSE_NAMES so that fromJson can read this output.
      writer.D0("teamViewSettings")
      l_2.i.toJson(writer, customScalarAdapters,
          value.teamViewSettings)
    }
  }
}
