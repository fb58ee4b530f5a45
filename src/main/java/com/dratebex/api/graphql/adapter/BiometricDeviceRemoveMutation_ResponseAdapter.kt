/*
 * Converts the response JSON of BiometricDeviceRemoveMutation to its Data object and back; the
 * only field is a nullable string under "biometricDeviceRemove".
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.BiometricDeviceRemoveMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object BiometricDeviceRemoveMutation_ResponseAdapter {
  public object Data : Adapter<BiometricDeviceRemoveMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("biometricDeviceRemove")

    /**
     * Reads names until selectName returns anything other than 0, so a response lacking the key,
     * or holding null for it, yields Data with biometricDeviceRemove set to null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)

        : BiometricDeviceRemoveMutation.Data {
      var biometricDeviceRemove: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> biometricDeviceRemove = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return BiometricDeviceRemoveMutation.Data(
        biometricDeviceRemove = biometricDeviceRemove
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BiometricDeviceRemoveMutation.Data,
    ) {
      // The key is written even when the value is null, producing "biometricDeviceRemove": null
      // instead of leaving the key out.
      writer.name("biometricDeviceRemove")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.biometricDeviceRemove)
    }
  }
}
