package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters

import W6.JsonReader
import W6.JsonWriter

import com.dratebex.api.graphql.GetVideoClipQuery

public object GetVideoClipQuery_VariablesAdapter : Adapter<GetVideoClipQuery> {
  /**
   * This adapter only writes variables; fromJson always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoClipQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVideoClipQuery
  ) {
    // The id variable is written on every call, with no presence check.
    writer.name("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
  }
}
