package com.dratebex.api.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import json.JsonReader
import json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserDeviceDeleteMutation_VariablesAdapter : Adapter<com.dratebex.api.graphql.SetUserDeviceDeleteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.dratebex.api.graphql.SetUserDeviceDeleteMutation {
    // Variables are write-only here; decoding always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.dratebex.api.graphql.SetUserDeviceDeleteMutation
  ) {
    // token is required and always written first.
    writer.name("token")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.token)
    // The appId key is left out when Absent, while Present(null) sends an explicit null.
    if (value.appId is Optional.Present) {
      writer.name("appId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.appId)
    }
  }
}
