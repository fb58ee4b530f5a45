/*
 * Reads and writes the data payload of the user auth mutation, whose only field, setUserAuth, is a
 * nullable string. fromJson walks the keys of an object that is already open, and toJson writes
 * the one field into an object that the caller has opened.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserAuthMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object SetUserAuthMutation_ResponseAdapter {
  public object Data : Adapter<SetUserAuthMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("setUserAuth")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserAuthMutation.Data {
      var _setUserAuth: String? = null
      while (true) {
        // selectName gives 0 for setUserAuth and another index once no known key is left, which
        // ends the loop; if the key never appears, setUserAuth stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setUserAuth = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserAuthMutation.Data(
        setUserAuth = _setUserAuth
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetUserAuthMutation.Data,
    ) {
      writer.name("setUserAuth")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setUserAuth)
    }
  }
}
