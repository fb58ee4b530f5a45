package com.dratebex.api.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.SetUserPreferencesMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserPreferencesMutation_ResponseAdapter {
  public object Data : Adapter<SetUserPreferencesMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("userPreferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserPreferencesMutation.Data {
      // Stays null when the response lacks userPreferences, so a missing field does not fail
      // decoding.
      var userPreferences: String? = null

      loop@ while (true) {
        // Any result other than index 0 stops the loop; if userPreferences repeats, the later
        // value is kept.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userPreferences = Adapters.NullableStringAdapter.fromJson(reader,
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
      // Always written, as JSON null when userPreferences is null.
      writer.name("userPreferences")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferences)
    }
  }
}
