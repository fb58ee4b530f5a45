/*
 * Maps the PasskeyRegisterChallengeMutation response, stored under "biometricRegisterChallenge",
 * to and from a Data object with that one nullable string. The read loop expects the caller to
 * have entered the object, and the write emits only the key and value.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PasskeyRegisterChallengeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object PasskeyRegisterChallengeMutation_ResponseAdapter {
  public object Data : Adapter<PasskeyRegisterChallengeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("biometricRegisterChallenge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PasskeyRegisterChallengeMutation.Data {
      // Starts null, so a response that lacks the key or carries a JSON null yields Data with a
      // null field rather than an error.
      var biometricRegisterChallenge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> biometricRegisterChallenge = NullableStringAdapter.fromJson(reader,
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
      // A null field is written as JSON null, so reading the output back gives null again.
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.biometricRegisterChallenge)
    }
  }
}
