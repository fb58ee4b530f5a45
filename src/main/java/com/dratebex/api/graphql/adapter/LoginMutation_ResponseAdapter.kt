package com.dratebex.api.graphql.adapter

import apolloapi.Adapter
import apolloapi.Adapters
import apolloapi.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import com.dratebex.api.graphql.LoginMutation

public object LoginMutation_ResponseAdapter {
  public object Data : Adapter<LoginMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginMutation.Data {
      var login: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoginMutation.Data(
        login = login
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginMutation.Data
    ) {
      writer.name("login")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}
