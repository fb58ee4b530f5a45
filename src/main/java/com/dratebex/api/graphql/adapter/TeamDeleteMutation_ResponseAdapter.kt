package com.dratebex.api.graphql.adapter

import S6.Adapters
import S6.CustomScalarAdapters
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.TeamDeleteMutation

public object TeamDeleteMutation_ResponseAdapter {
  public object Data : ResponseAdapter<TeamDeleteMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamDelete")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamDeleteMutation.Data {
      var teamDelete: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> teamDelete = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return TeamDeleteMutation.Data(
        teamDelete = teamDelete
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamDeleteMutation.Data,
    ) {
      writer.name("teamDelete")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamDelete)
    }
  }
}
