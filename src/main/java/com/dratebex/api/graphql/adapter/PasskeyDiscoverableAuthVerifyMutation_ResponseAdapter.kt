package com.dratebex.api.graphql.adapter

import apolloapi.Adapter
import apolloapi.Adapters
import apolloapi.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import com.dratebex.api.graphql.PasskeyDiscoverableAuthVerifyMutation

public object PasskeyDiscoverableAuthVerifyMutation_ResponseAdapter {
  public object Data : Adapter<PasskeyDiscoverableAuthVerifyMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("biometricDiscoverableAuthVerify")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PasskeyDiscoverableAuthVerifyMutation.Data {
      var biometricDiscoverableAuthVerify: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> biometricDiscoverableAuthVerify = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PasskeyDiscoverableAuthVerifyMutation.Data(
        biometricDiscoverableAuthVerify = biometricDiscoverableAuthVerify
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PasskeyDiscoverableAuthVerifyMutation.Data
    ) {
      writer.name("biometricDiscoverableAuthVerify")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.biometricDiscoverableAuthVerify)
    }
  }
}
