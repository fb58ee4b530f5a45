/*
 * Converts the profile-image reset mutation's response data between JSON and
 * ResetProfileImageMutation.Data. That data is a single nullable string, read from and written
 * into an object the caller opens and closes.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.ResetProfileImageMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object ResetProfileImageMutation_ResponseAdapter {
  public object Data : Adapter<ResetProfileImageMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "profileImageReset",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResetProfileImageMutation.Data {
      // This is the value used when the key is absent, and the constructed Data then holds null
      // without any error.
      var profileImageReset: String? = null

      while (true) {
        // selectName gives the position of the current name in RESPONSE_NAMES. Only 0 is handled,
        // and any other result stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> profileImageReset = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ResetProfileImageMutation.Data(
        profileImageReset = profileImageReset
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ResetProfileImageMutation.Data
    ) {
      writer.name("profileImageReset")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageReset)
    }
  }
}
