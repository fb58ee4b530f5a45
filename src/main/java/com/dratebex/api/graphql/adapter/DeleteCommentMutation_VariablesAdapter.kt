package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.DeleteCommentMutation

public object DeleteCommentMutation_VariablesAdapter : ResponseAdapter<DeleteCommentMutation> {
  /**
   * Variables are only ever written. Reading them back always throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteCommentMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteCommentMutation,
  ) {
    // id is required, so it is always written with the non-null string adapter.
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
