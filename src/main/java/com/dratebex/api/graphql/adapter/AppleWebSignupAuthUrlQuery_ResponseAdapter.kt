/*
 * Converts the JSON response of the Apple web signup auth URL query to and from
 * AppleWebSignupAuthUrlQuery.Data, which holds one nullable string. Reading stops at the first
 * selectName result other than 0, and a missing key leaves the URL null. Writing always emits the
 * key, with JSON null when there is no URL.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.AppleWebSignupAuthUrlQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object AppleWebSignupAuthUrlQuery_ResponseAdapter {
  public object Data : Adapter<AppleWebSignupAuthUrlQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("appleWebSignupAuthUrl")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AppleWebSignupAuthUrlQuery.Data {
      // Stays null until selectName matches appleWebSignupAuthUrl; a JSON null value also keeps it
      // null.
      var _appleWebSignupAuthUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _appleWebSignupAuthUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppleWebSignupAuthUrlQuery.Data(appleWebSignupAuthUrl = _appleWebSignupAuthUrl)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppleWebSignupAuthUrlQuery.Data
    ) {
      writer.name("appleWebSignupAuthUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appleWebSignupAuthUrl)
    }
  }
}
