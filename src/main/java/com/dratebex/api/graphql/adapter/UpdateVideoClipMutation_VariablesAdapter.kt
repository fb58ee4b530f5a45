/*
 * Writes the single clip variable of UpdateVideoClipMutation as a JSON object. Reading variables
 * throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UpdateVideoClipMutation
import com.dratebex.api.graphql.type.adapter.VideoClipInput_InputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object UpdateVideoClipMutation_VariablesAdapter :
    Adapter<UpdateVideoClipMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateVideoClipMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateVideoClipMutation
  ) {
    writer.name("clip")
    // obj(false) writes the clip without buffering and wraps the fields that
    // VideoClipInput_InputAdapter writes in an object. clip is not optional, so this key is always
    // present.
    VideoClipInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.clip)
  }
}
