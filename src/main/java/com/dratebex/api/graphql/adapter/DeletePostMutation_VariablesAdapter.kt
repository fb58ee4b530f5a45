package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.DeletePostMutation

public object DeletePostMutation_VariablesAdapter : ResponseAdapter<DeletePostMutation> {
  /**
   * Reading variables is unsupported and always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeletePostMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeletePostMutation,
  ) {
    // Only Optional.Present values are written. Absent ones are left out of the JSON rather than
    // sent as null, while Present(null) writes an explicit null.
    if (value.postId is Optional.Present) {
      writer.name("postId")
      Adapters.obj(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.postId)
    }
    if (value.scheduleId is Optional.Present) {
      writer.name("scheduleId")
      Adapters.obj(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.scheduleId)
    }
  }
}
