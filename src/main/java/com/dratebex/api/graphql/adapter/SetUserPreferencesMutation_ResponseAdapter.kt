/*
 * Maps the user-preferences mutation's response to SetUserPreferencesMutation.Data and back, using
 * the one nullable userPreferences string.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserPreferencesMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserPreferencesMutation_ResponseAdapter {
  public object Data : Adapter<SetUserPreferencesMutation.Data> {
    /**
     * The when branch depends on userPreferences being at index 0 of this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userPreferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserPreferencesMutation.Data {
      var userPreferences: String? = null

      // Reads until selectName returns something other than 0. A missing userPreferences key gives
      // null, and a repeated key keeps the last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userPreferences = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return SetUserPreferencesMutation.Data(
        userPreferences = userPreferences
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserPreferencesMutation.Data
    ) {
      // The key is written even when the value is null, producing userPreferences: null.
      writer.name("userPreferences")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferences)
    }
  }
}
