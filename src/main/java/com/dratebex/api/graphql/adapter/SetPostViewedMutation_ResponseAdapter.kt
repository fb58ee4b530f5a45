/*
 * Reads and writes the data of a SetPostViewedMutation response, which holds one nullable string,
 * setPostViewed. fromJson matches names against RESPONSE_NAMES and keeps the last value read for
 * index 0, and toJson emits the same single field.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.SetPostViewedMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object SetPostViewedMutation_ResponseAdapter {
  public object Data : Adapter<SetPostViewedMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("setPostViewed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPostViewedMutation.Data {
      var _setPostViewed: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setPostViewed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetPostViewedMutation.Data(
        setPostViewed = _setPostViewed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetPostViewedMutation.Data,
    ) {
      // The key is always written, so a null setPostViewed comes out as "setPostViewed": null
      // instead of being left out.
      writer.name("setPostViewed")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setPostViewed)
    }
  }
}
