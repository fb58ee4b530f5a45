/*
 * Reads and writes the invite-reject mutation's response, whose only field, teamInviteReject, is a
 * nullable string.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamInviteRejectMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object TeamInviteRejectMutation_ResponseAdapter {
  public object Data : Adapter<TeamInviteRejectMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamInviteReject")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamInviteRejectMutation.Data {
      // This stays null when the key is missing or its value is JSON null; nothing distinguishes
      // the two.
      var teamInviteReject: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> teamInviteReject = NullableStringAdapter.fromJson(reader, customScalarAdapters)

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
      // The key is always written, with null when the value is null, so a missing key in the input
      // comes back out as an explicit null.
      writer.name("teamInviteReject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamInviteReject)
    }
  }
}
