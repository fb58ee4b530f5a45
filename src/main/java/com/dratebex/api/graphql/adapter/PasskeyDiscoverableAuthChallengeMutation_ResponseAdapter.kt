/*
 * Maps the response of PasskeyDiscoverableAuthChallengeMutation, whose JSON key is
 * "biometricDiscoverableAuthChallenge" rather than the mutation's name, to and from a Data object
 * holding that one nullable string. Reading consumes keys of an object the caller already opened;
 * writing emits the key and value only.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PasskeyDiscoverableAuthChallengeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object PasskeyDiscoverableAuthChallengeMutation_ResponseAdapter {
  public object Data : Adapter<PasskeyDiscoverableAuthChallengeMutation.Data> {
    /**
     * The list order sets the index that selectName returns, so the 0 branch below depends on this
     * key being first.
     */
    public val RESPONSE_NAMES: List<String> = listOf("biometricDiscoverableAuthChallenge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PasskeyDiscoverableAuthChallengeMutation.Data {
      var biometricDiscoverableAuthChallenge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> biometricDiscoverableAuthChallenge = NullableStringAdapter.fromJson(reader,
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
      // The written key must match the entry in RESPONSE_NAMES, or fromJson would not read back
      // what toJson wrote.
      writer.name("biometricDiscoverableAuthChallenge")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.biometricDiscoverableAuthChallenge)
    }
  }
}
