package com.dratebex.api.graphql.adapter

import util.AdapterUtils
import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.UpdateScheduledPostMutation

public object UpdateScheduledPostMutation_ResponseAdapter {
  public object Data : ResponseAdapter<UpdateScheduledPostMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postUpdateScheduled")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateScheduledPostMutation.Data {
      // Stays null when the postUpdateScheduled key is missing. Entries of the list may themselves
      // be null.
      var _postUpdateScheduled: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postUpdateScheduled = AdapterUtils.readList(Adapters.stringJsonAdapter, reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateScheduledPostMutation.Data(
        postUpdateScheduled = _postUpdateScheduled
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateScheduledPostMutation.Data
    ) {
      // nullableAdapter writes a null list as JSON null, so the key is still present in the
      // output.
      writer.name("postUpdateScheduled")
      Adapters.nullableAdapter(Adapters.listAdapter(Adapters.stringJsonAdapter)).toJson(writer,
          customScalarAdapters, value.postUpdateScheduled)
    }
  }
}
