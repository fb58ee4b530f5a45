/*
 * Reads and writes the data of a SetTeamPhotoMutation response, made of one nullable string field,
 * teamSetPhoto. fromJson loops over field names until selectName returns something other than 0,
 * then builds Data from the value it kept.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.SetTeamPhotoMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object SetTeamPhotoMutation_ResponseAdapter {
  public object Data : Adapter<SetTeamPhotoMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamSetPhoto")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetTeamPhotoMutation.Data {
      // This starts as null, so a response without teamSetPhoto yields Data(teamSetPhoto = null).
      var _teamSetPhoto: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamSetPhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetTeamPhotoMutation.Data(
        teamSetPhoto = _teamSetPhoto
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetTeamPhotoMutation.Data,
    ) {
      // toJson writes the key even when the value is null.
      writer.name("teamSetPhoto")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamSetPhoto)
    }
  }
}
