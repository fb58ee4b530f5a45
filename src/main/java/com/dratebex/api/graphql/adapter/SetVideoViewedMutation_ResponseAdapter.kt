/*
 * Converts the SetVideoViewedMutation response, whose only field setVideoViewed is a nullable
 * string, to and from its Kotlin Data model.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.SetVideoViewedMutation

public object SetVideoViewedMutation_ResponseAdapter {
  public object Data : Adapter<SetVideoViewedMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("setVideoViewed")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetVideoViewedMutation.Data {
      var _setVideoViewed: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter maps a JSON null to null. If the key is missing, or selectName
          // returns anything but 0, the loop stops and setVideoViewed stays null.
          0 -> _setVideoViewed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetVideoViewedMutation.Data(
        setVideoViewed = _setVideoViewed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetVideoViewedMutation.Data,
    ) {
      writer.name("setVideoViewed")
      // Only the name and value are written here, so the enclosing JSON object must already be
      // open on the writer.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setVideoViewed)
    }
  }
}
