/*
 * Converts the JSON response of the team update mutation into TeamUpdateMutation.Data and back,
 * handling a single nullable string field.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamUpdateMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

// @formatter:off
public object TeamUpdateMutation_ResponseAdapter {
  public object Data : Adapter<TeamUpdateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "teamUpdate"
    )

    /**
     * The loop keeps reading only while selectName matches index 0, and any other result ends it.
     * A field that never appears leaves teamUpdate null, so a missing key and an explicit
     * "teamUpdate": null both give Data(teamUpdate = null).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamUpdateMutation.Data {
      var _teamUpdate: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _teamUpdate = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return TeamUpdateMutation.Data(
        teamUpdate = _teamUpdate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamUpdateMutation.Data
    ) {
      // The name is written before its value, and a null teamUpdate is still written as an
      // explicit JSON null.
      writer.name("teamUpdate")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.teamUpdate)
    }
  }
}
