/*
 * Converts the JSON response of the team-file-deleting mutation to and from its Data holder, which
 * carries one nullable string. fromJson scans the response object's names and keeps the
 * teamFileDelete value, and toJson writes that one field back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.DeleteTeamFileMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object DeleteTeamFileMutation_ResponseAdapter {
  public object Data : Adapter<DeleteTeamFileMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamFileDelete")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteTeamFileMutation.Data {
      var _teamFileDelete: String? = null
      while (true) {
        // Index 0 is teamFileDelete, and any other result of selectName ends the loop. If the
        // field never appears, _teamFileDelete stays null and Data is built with null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamFileDelete = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteTeamFileMutation.Data(
          teamFileDelete = _teamFileDelete
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteTeamFileMutation.Data,
    ) {
      // The name is written even when the value is null, so the output always has the
      // teamFileDelete key.
      writer.name("teamFileDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamFileDelete)
    }
  }
}
