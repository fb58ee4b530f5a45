package com.dratebex.api.graphql.adapter

import apolloapi.Adapter
import apolloapi.Adapters
import apolloapi.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import com.dratebex.api.graphql.LogoutMutation

public object LogoutMutation_ResponseAdapter {
  public object Data : Adapter<LogoutMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("logout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LogoutMutation.Data {
      var logout: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> logout = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LogoutMutation.Data(
        logout = logout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LogoutMutation.Data
    ) {
      writer.name("logout")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.logout)
    }
  }
}
