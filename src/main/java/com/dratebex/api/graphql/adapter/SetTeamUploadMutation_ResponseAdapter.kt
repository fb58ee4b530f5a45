/*
 * Reads and writes the data of a SetTeamUploadMutation response, whose one field teamUpload is a
 * nullable string. fromJson reads fields until selectName returns anything but 0, then builds
 * Data, and toJson writes the field back under the same name.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.SetTeamUploadMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object SetTeamUploadMutation_ResponseAdapter {
  public object Data : Adapter<SetTeamUploadMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamUpload")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetTeamUploadMutation.Data {
      var _teamUpload: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If teamUpload appears more than once, each read overwrites the previous one, so the
          // final value wins.
          0 -> _teamUpload = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetTeamUploadMutation.Data(
        teamUpload = _teamUpload
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetTeamUploadMutation.Data,
    ) {
      // The name is written even when the value is null.
      writer.name("teamUpload")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamUpload)
    }
  }
}
