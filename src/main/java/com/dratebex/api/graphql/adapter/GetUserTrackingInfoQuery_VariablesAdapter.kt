package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import S6.Optional

import W6.JsonReader
import W6.JsonWriter

import com.dratebex.api.graphql.GetUserTrackingInfoQuery

public object GetUserTrackingInfoQuery_VariablesAdapter : Adapter<GetUserTrackingInfoQuery>
    {
  /**
   * Variables are only ever serialized. Reading them back always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTrackingInfoQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserTrackingInfoQuery
  ) {
    // If generateIntercomHash is not Optional.Present, it is left out of the variables object
    // entirely rather than written as null.
    if (value.generateIntercomHash is Optional.Present) {
      writer.name("generateIntercomHash")
      Adapters.d(Adapters.i).toJson(writer, customScalarAdapters,
          value.generateIntercomHash)
    }
  }
}
