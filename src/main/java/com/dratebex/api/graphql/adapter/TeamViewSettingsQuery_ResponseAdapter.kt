/*
 * Parses the team view settings query response into TeamViewSettingsQuery.Data and writes it back;
 * the only field is a nullable boolean.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamViewSettingsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter

// @formatter:off
public object TeamViewSettingsQuery_ResponseAdapter {
  public object Data : Adapter<TeamViewSettingsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "teamViewSettings"
    )

    /**
     * The loop runs while selectName matches teamViewSettings at index 0. A field value of true
     * gives Data(teamViewSettings = true), while a JSON null and an absent field both give null,
     * so the two cases cannot be told apart afterwards.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamViewSettingsQuery.Data {
      var _teamViewSettings: Boolean? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _teamViewSettings = NullableBooleanAdapter.fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return TeamViewSettingsQuery.Data(
        teamViewSettings = _teamViewSettings
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamViewSettingsQuery.Data
    ) {
      // A null flag is written as JSON null rather than skipped, so the key stays present in the
      // output.
      writer.name("teamViewSettings")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.teamViewSettings)
    }
  }
}
