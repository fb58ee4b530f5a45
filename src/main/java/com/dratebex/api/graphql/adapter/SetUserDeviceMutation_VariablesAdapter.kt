package com.dratebex.api.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.SetUserDeviceMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserDeviceMutation_VariablesAdapter : Adapter<SetUserDeviceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetUserDeviceMutation {
    // Always throws, because these variables are never decoded.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserDeviceMutation
  ) {
    // token and platform are required and always written, in this order, before the optional keys.
    writer.name("token")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("platform")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.platform)
    // Each optional key appears only when Present; Absent omits it, while Present(null) sends JSON
    // null.
    if (value.tokenType is Optional.Present) {
      writer.name("tokenType")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.tokenType)
    }
    if (value.appId is Optional.Present) {
      writer.name("appId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.appId)
    }
  }
}
