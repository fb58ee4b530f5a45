package com.dratebex.app.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import api.ResponseAdapter

import json.JsonReader
import json.JsonWriter

import com.dratebex.app.api.graphql.UploadSearchQuery

object UploadSearchQuery_VariablesAdapter : ResponseAdapter<UploadSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadSearchQuery {
    // Variables are only ever written; reading them back always throws.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadSearchQuery) {
    writer.name("searchString")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.searchString)
    // Optional variables are only written when a value was given.
    if (value.perPage is Optional.Present) {
      // A Present holding null still writes the key with a null value; only Absent leaves it out.
      writer.name("perPage")
      Adapters.present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.perPage)
    }
    if (value.startUploadId is Optional.Present) {
      writer.name("startUploadId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.startUploadId)
    }
  }
}
