package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.DeleteTeamFileMutation

public object DeleteTeamFileMutation_VariablesAdapter : ResponseAdapter<DeleteTeamFileMutation> {
  /**
   * Variables are only ever written, so reading them always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteTeamFileMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteTeamFileMutation,
  ) {
    // fileId is written only when Optional.Present, and Present(null) writes an explicit null.
    // When it is absent, no field is written at all.
    if (value.fileId is Optional.Present) {
      writer.name("fileId")
      Adapters.obj(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.fileId)
    }
  }
}
