package com.dratebex.api.graphql.adapter

import common.ComposeEndGroupHelper
import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.GetUploadTranscodingStatusQuery

/**
 * Variables are only ever serialized. fromJson always throws, so this adapter cannot decode a
 * query.
 */
public object GetUploadTranscodingStatusQuery_VariablesAdapter : ResponseAdapter<GetUploadTranscodingStatusQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUploadTranscodingStatusQuery = throw ComposeEndGroupHelper.createError(reader, "reader",
      customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUploadTranscodingStatusQuery,
  ) {
    // The ids list itself is always written and is never null; only its entries may be null.
    writer.name("ids")
    Adapters.list(Adapters.NullableStringAdapter).writeList(writer, customScalarAdapters, value.ids)
  }
}
