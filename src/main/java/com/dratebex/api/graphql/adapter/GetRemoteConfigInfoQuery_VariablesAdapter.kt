package com.dratebex.api.graphql.adapter

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

import com.dratebex.api.graphql.GetRemoteConfigInfoQuery

public object GetRemoteConfigInfoQuery_VariablesAdapter :
    Adapter<GetRemoteConfigInfoQuery> {
  /**
   * Only toJson is meant to be used, so reading variables back always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRemoteConfigInfoQuery {
    throw IllegalStateException(
      "Input type used in output position"
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
   `value`: GetRemoteConfigInfoQuery
  ) {
    // featureId is always written, so the query always sends this key.
    writer.name("featureId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.featureId)
  }
}
