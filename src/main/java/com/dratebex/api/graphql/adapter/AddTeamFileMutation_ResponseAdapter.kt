package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.AddTeamFileMutation

public object AddTeamFileMutation_ResponseAdapter {
  public object Data : b_2<AddTeamFileMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamFileAdd")

    public override fun fromJson(reader: f_2,
        customScalarAdapters: A_2): AddTeamFileMutation.Data {
      // Stays null when teamFileAdd is absent from the response, so Data.teamFileAdd can be null
      // even though fromJson did not fail.
      var _teamFileAdd: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _teamFileAdd = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddTeamFileMutation.Data(teamFileAdd = _teamFileAdd)
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: AddTeamFileMutation.Data
    ) {
      writer.D0("teamFileAdd")
      l_2.f.toJson(writer, customScalarAdapters, value.teamFileAdd)
    }
  }
}
