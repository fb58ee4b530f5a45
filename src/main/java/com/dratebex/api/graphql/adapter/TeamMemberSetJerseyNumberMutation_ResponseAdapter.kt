package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.TeamMemberSetJerseyNumberMutation

public object TeamMemberSetJerseyNumberMutation_ResponseAdapter {
  public object Data : ResponseAdapter<TeamMemberSetJerseyNumberMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamMemberSetJerseyNumber")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamMemberSetJerseyNumberMutation.Data {
      // Remains null when the response lacks the key, so absence and an explicit JSON null look
      // the same to callers.
      var _teamMemberSetJerseyNumber: String? = null
      while (true) {
        // Only index 0 is stored; the first other result from selectName stops reading, and a
        // repeated key keeps the last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamMemberSetJerseyNumber = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TeamMemberSetJerseyNumberMutation.Data(
        teamMemberSetJerseyNumber = _teamMemberSetJerseyNumber
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamMemberSetJerseyNumberMutation.Data,
    ) {
      writer.name("teamMemberSetJerseyNumber")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamMemberSetJerseyNumber)
    }
  }
}
