package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamViewSettingsCloseMutation

// @formatter:off
public object TeamViewSettingsCloseMutation_ResponseAdapter {
  public object Data : b_2<TeamViewSettingsCloseMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "teamViewSettingsClose"
    )

    /**
     * Only result 0 stores a value; any other result stops reading, so a response missing
     * "teamViewSettingsClose" yields null.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        TeamViewSettingsCloseMutation.Data {
      var _teamViewSettingsClose: String? = null

      while(true) {
        when(reader.t0(RESPONSE_NAMES)) {
          0 ->
            _teamViewSettingsClose = l_2.f.fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return TeamViewSettingsCloseMutation.Data(
        teamViewSettingsClose = _teamViewSettingsClose
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: TeamViewSettingsCloseMutation.Data
    ) {
      // Uses the same key as RESPONSE_NAMES so that output and input stay matched.
      writer.D0("teamViewSettingsClose")
      l_2.f.toJson(writer, customScalarAdapters,
          value.teamViewSettingsClose)
    }
  }
}
