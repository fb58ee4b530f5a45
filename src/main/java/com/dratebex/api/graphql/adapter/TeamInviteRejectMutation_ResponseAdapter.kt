package com.dratebex.api.graphql.adapter

import S6.Adapters
import S6.CustomScalarAdapters
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.TeamInviteRejectMutation

public object TeamInviteRejectMutation_ResponseAdapter {
  public object Data : ResponseAdapter<TeamInviteRejectMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamInviteReject")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamInviteRejectMutation.Data {
      var teamInviteReject: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> teamInviteReject = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return TeamInviteRejectMutation.Data(
        teamInviteReject = teamInviteReject
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamInviteRejectMutation.Data,
    ) {
      writer.name("teamInviteReject")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamInviteReject)
    }
  }
}
