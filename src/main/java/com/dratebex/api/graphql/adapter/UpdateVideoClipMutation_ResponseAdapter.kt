package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.UpdateVideoClipMutation

public object UpdateVideoClipMutation_ResponseAdapter {
  public object Data : ResponseAdapter<UpdateVideoClipMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("videoClipUpdate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateVideoClipMutation.Data {
      // Left null when the videoClipUpdate key is missing from the response.
      var _videoClipUpdate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // toJson uses the same stringJsonAdapter, so reading and writing stay symmetric.
          0 -> _videoClipUpdate = Adapters.stringJsonAdapter.fromJson(reader, customScalarAdapters)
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
      // The key is always written, whatever videoClipUpdate holds.
      writer.name("videoClipUpdate")
      Adapters.stringJsonAdapter.toJson(writer, customScalarAdapters, value.videoClipUpdate)
    }
  }
}
