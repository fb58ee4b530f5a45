package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.UpdatePostMutation

/**
 * Variables are only ever written, so fromJson always throws.
 */
public object UpdatePostMutation_VariablesAdapter :
    ResponseAdapter<UpdatePostMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePostMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePostMutation
  ) {
    // message and postId are always written. color is sent only when Present, so an absent color
    // leaves the key out instead of sending null.
    writer.name("message")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("postId")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.postId)
    if (value.color is Optional.Present) {
      writer.name("color")
      Adapters.optionalAdapter(Adapters.stringJsonAdapter).toJson(writer, customScalarAdapters, value.color)
    }
  }
}
