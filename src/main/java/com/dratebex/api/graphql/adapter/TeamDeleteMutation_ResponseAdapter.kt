/*
 * Reads and writes the team-delete mutation's response, whose only field, teamDelete, is a
 * nullable string.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamDeleteMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object TeamDeleteMutation_ResponseAdapter {
  public object Data : Adapter<TeamDeleteMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamDelete")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamDeleteMutation.Data {
      // This stays null both when the key is missing and when its value is JSON null; the two
      // cases are not told apart.
      var teamDelete: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> teamDelete = NullableStringAdapter.fromJson(reader, customScalarAdapters)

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
      // teamDelete is always written, as null when the value is null, so a round trip turns a
      // missing key into an explicit null.
      writer.name("teamDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamDelete)
    }
  }
}
