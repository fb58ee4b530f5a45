/*
 * Converts the team-file mutation's JSON response to and from AddTeamFileMutation.Data, whose only
 * field, teamFileAdd, is a nullable string.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.AddTeamFileMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object AddTeamFileMutation_ResponseAdapter {
  public object Data : Adapter<AddTeamFileMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamFileAdd")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AddTeamFileMutation.Data {
      // Stays null both when the key is missing and when the server sends null, so callers cannot
      // tell the two cases apart.
      var _teamFileAdd: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamFileAdd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddTeamFileMutation.Data(teamFileAdd = _teamFileAdd)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddTeamFileMutation.Data
    ) {
      // Always writes the key, emitting JSON null when teamFileAdd is null, so a read followed by
      // a write turns a missing key into "teamFileAdd": null.
      writer.name("teamFileAdd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamFileAdd)
    }
  }
}
