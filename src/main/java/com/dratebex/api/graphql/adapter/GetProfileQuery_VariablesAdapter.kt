package com.dratebex.api.graphql.adapter

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Optional
import json.JsonReader
import json.JsonWriter

import com.dratebex.api.graphql.GetProfileQuery

public object GetProfileQuery_VariablesAdapter : Adapter<GetProfileQuery> {
  /**
   * Variables are only ever written, so reading them back always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfileQuery {
    throw IllegalStateException(
      "Input type used in output position"
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
   `value`: GetProfileQuery
  ) {
    // When id is not Present, the key is left out entirely rather than written as null.
    if(value.id is Optional.Present) {
      writer.name("id")
      Adapters.d(Adapters.f).toJson(writer, customScalarAdapters,
      value.id)
    }
  }
}
