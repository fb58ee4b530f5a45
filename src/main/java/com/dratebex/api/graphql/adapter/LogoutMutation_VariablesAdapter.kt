package com.dratebex.api.graphql.adapter

import apolloapi.Adapter
import apolloapi.Adapters
import apolloapi.CustomScalarAdapters
import apolloapi.Optional
import apolloapi.present
import apollojson.JsonReader
import apollojson.JsonWriter
import com.dratebex.api.graphql.LogoutMutation

public object LogoutMutation_VariablesAdapter : Adapter<LogoutMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LogoutMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LogoutMutation
  ) {
    if (value.deviceToken is Optional.Present) {
      writer.name("deviceToken")
      Adapters.NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.deviceToken)
    }
    if (value.appId is Optional.Present) {
      writer.name("appId")
      Adapters.NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appId)
    }
  }
}
