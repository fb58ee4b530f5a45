package com.dratebex.api.graphql.adapter

import apolloapi.Adapter
import apolloapi.Adapters
import apolloapi.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import com.dratebex.api.graphql.PasskeyDiscoverableAuthChallengeMutation

public object PasskeyDiscoverableAuthChallengeMutation_ResponseAdapter {
  public object Data : Adapter<PasskeyDiscoverableAuthChallengeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("biometricDiscoverableAuthChallenge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PasskeyDiscoverableAuthChallengeMutation.Data {
      var biometricDiscoverableAuthChallenge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> biometricDiscoverableAuthChallenge = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PasskeyDiscoverableAuthChallengeMutation.Data(
        biometricDiscoverableAuthChallenge = biometricDiscoverableAuthChallenge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PasskeyDiscoverableAuthChallengeMutation.Data
    ) {
      writer.name("biometricDiscoverableAuthChallenge")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.biometricDiscoverableAuthChallenge)
    }
  }
}
