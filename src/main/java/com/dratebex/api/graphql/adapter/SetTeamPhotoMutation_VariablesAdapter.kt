/*
 * Writes the variables of SetTeamPhotoMutation as JSON and throws if asked to read them. The two
 * required strings go first in a fixed order. The Optional integer imageType follows and must pass
 * an Optional.Present check before its name is written.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.SetTeamPhotoMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object SetTeamPhotoMutation_VariablesAdapter : Adapter<SetTeamPhotoMutation> {
  /**
   * Reading variables is not supported, so this throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetTeamPhotoMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetTeamPhotoMutation,
  ) {
    // uploadId and teamId are always written; only imageType is skipped unless it is a Optional.c_2.
    writer.name("uploadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.uploadId)

    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)

    if (value.imageType is Optional.Present) {
      writer.name("imageType")
      // Optional.Present(2) writes "imageType": 2 and Optional.Present(null) writes "imageType":
      // null. present() unwraps the Optional and hands the value to the nullable Int adapter.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.imageType)
    }
  }
}
