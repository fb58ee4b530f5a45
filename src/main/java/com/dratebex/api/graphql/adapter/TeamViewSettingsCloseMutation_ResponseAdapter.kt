/*
 * Maps the response of the team view settings close mutation to and from
 * TeamViewSettingsCloseMutation.Data, whose only field is a nullable string under
 * teamViewSettingsClose.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamViewSettingsCloseMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

// @formatter:off
public object TeamViewSettingsCloseMutation_ResponseAdapter {
  public object Data : Adapter<TeamViewSettingsCloseMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "teamViewSettingsClose"
    )

    /**
     * The field starts as null and is overwritten each time selectName returns index 0, and any
     * other result ends the loop. If the field is missing, the result holds null; if the key were
     * repeated, the last value read would win.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamViewSettingsCloseMutation.Data {
      var _teamViewSettingsClose: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _teamViewSettingsClose = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return TeamViewSettingsCloseMutation.Data(
        teamViewSettingsClose = _teamViewSettingsClose
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamViewSettingsCloseMutation.Data
    ) {
      // This JSON name must match the entry in RESPONSE_NAMES so that fromJson can read back what
      // toJson writes.
      writer.name("teamViewSettingsClose")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.teamViewSettingsClose)
    }
  }
}
