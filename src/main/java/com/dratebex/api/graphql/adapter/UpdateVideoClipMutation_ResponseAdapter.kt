/*
 * Converts the UpdateVideoClipMutation response, a single nullable string under videoClipUpdate,
 * to and from UpdateVideoClipMutation.Data.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UpdateVideoClipMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

public object UpdateVideoClipMutation_ResponseAdapter {
  public object Data : Adapter<UpdateVideoClipMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("videoClipUpdate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateVideoClipMutation.Data {
      var _videoClipUpdate: String? = null
      // The loop reads videoClipUpdate when selectName reports index 0 and stops on any other
      // result. A missing key and a JSON null both leave the field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _videoClipUpdate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateVideoClipMutation.Data(
        videoClipUpdate = _videoClipUpdate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateVideoClipMutation.Data
    ) {
      // The key is always written, as null when videoClipUpdate is null.
      writer.name("videoClipUpdate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoClipUpdate)
    }
  }
}
