package com.dratebex.api.graphql.adapter

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

import com.dratebex.api.graphql.GetRemoteConfigInfoOpenQuery

public object GetRemoteConfigInfoOpenQuery_VariablesAdapter :
    Adapter<GetRemoteConfigInfoOpenQuery> {
  /**
   * Variables are only written out, so reading them always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRemoteConfigInfoOpenQuery {
    throw IllegalStateException(
      "Input type used in output position"
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
   `value`: GetRemoteConfigInfoOpenQuery
  ) {
    // featureId is written on every call with no presence check, unlike id in GetProfileQuery.
    writer.name("featureId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.featureId)
  }
}
