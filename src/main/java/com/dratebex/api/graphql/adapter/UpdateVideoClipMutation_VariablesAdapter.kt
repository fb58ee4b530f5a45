package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.UpdateVideoClipMutation
import com.dratebex.api.graphql.type.adapter.VideoClipInput_InputAdapter

public object UpdateVideoClipMutation_VariablesAdapter :
    ResponseAdapter<UpdateVideoClipMutation> {
  /**
   * Variables are only written, so reading them always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateVideoClipMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateVideoClipMutation
  ) {
    // clip is required and is always written as a nested object built by
    // VideoClipInput_InputAdapter.
    writer.name("clip")
    Adapters.objectAdapter(VideoClipInput_InputAdapter,false).toJson(writer, customScalarAdapters, value.clip)
  }
}
