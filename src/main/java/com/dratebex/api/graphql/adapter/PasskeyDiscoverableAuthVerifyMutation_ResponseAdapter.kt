/*
 * Maps the PasskeyDiscoverableAuthVerifyMutation response, found under the key
 * "biometricDiscoverableAuthVerify", to and from a Data object holding that nullable string.
 * fromJson works on an object the caller has opened, and toJson writes just the one entry.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PasskeyDiscoverableAuthVerifyMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object PasskeyDiscoverableAuthVerifyMutation_ResponseAdapter {
  public object Data : Adapter<PasskeyDiscoverableAuthVerifyMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("biometricDiscoverableAuthVerify")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PasskeyDiscoverableAuthVerifyMutation.Data {
      var biometricDiscoverableAuthVerify: String? = null
      // Each pass asks selectName for the next key. A result of 0 stores the value and any other
      // result stops the loop; Data is then built from whatever was read, or null if nothing was.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> biometricDiscoverableAuthVerify = NullableStringAdapter.fromJson(reader,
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
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.biometricDiscoverableAuthVerify)
    }
  }
}
