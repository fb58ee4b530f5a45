package com.dratebex.api.graphql.adapter

import apolloapi.Adapter
import apolloapi.Adapters
import apolloapi.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import com.dratebex.api.graphql.PasskeyRegisterChallengeMutation

public object PasskeyRegisterChallengeMutation_ResponseAdapter {
  public object Data : Adapter<PasskeyRegisterChallengeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("biometricRegisterChallenge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PasskeyRegisterChallengeMutation.Data {
      var biometricRegisterChallenge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> biometricRegisterChallenge = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PasskeyRegisterChallengeMutation.Data(
        biometricRegisterChallenge = biometricRegisterChallenge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PasskeyRegisterChallengeMutation.Data
    ) {
      writer.name("biometricRegisterChallenge")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.biometricRegisterChallenge)
    }
  }
}
