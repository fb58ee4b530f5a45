/*
 * Converts the response data of TeamSetCalendarColorMutation between JSON and its Data object. The
 * Data object carries one nullable string, teamSetCalendarColor, which fromJson reads and toJson
 * writes under the same key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamSetCalendarColorMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object TeamSetCalendarColorMutation_ResponseAdapter {
  public object Data : Adapter<TeamSetCalendarColorMutation.Data> {
    /**
     * selectName returns the position of a matched key in this list, so 0 means
     * teamSetCalendarColor.
     */
    public val RESPONSE_NAMES: List<String> = listOf("teamSetCalendarColor")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamSetCalendarColorMutation.Data {
      var _teamSetCalendarColor: String? = null
      // Values are read while selectName keeps returning 0, and the loop ends on any other result.
      // An absent key leaves the color null, and a repeated key keeps the final value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamSetCalendarColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamSetCalendarColorMutation.Data(
        teamSetCalendarColor = _teamSetCalendarColor
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamSetCalendarColorMutation.Data,
    ) {
      writer.name("teamSetCalendarColor")
      // The key is written even when the color is null, in which case it carries a JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamSetCalendarColor)
    }
  }
}
