package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamUpdateMutation

// @formatter:off
public object TeamUpdateMutation_ResponseAdapter {
  public object Data : b_2<TeamUpdateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "teamUpdate"
    )

    /**
     * Only result 0 stores a value; any other result ends the loop, so a response without
     * "teamUpdate" leaves the field null.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        TeamUpdateMutation.Data {
      var _teamUpdate: String? = null

      while(true) {
        when(reader.t0(RESPONSE_NAMES)) {
          0 ->
            _teamUpdate = l_2.f.fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return TeamUpdateMutation.Data(
        teamUpdate = _teamUpdate
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: TeamUpdateMutation.Data
    ) {
      // Uses the same key as RESPONSE_NAMES so that fromJson can read this output.
      writer.D0("teamUpdate")
      l_2.f.toJson(writer, customScalarAdapters,
          value.teamUpdate)
    }
  }
}
