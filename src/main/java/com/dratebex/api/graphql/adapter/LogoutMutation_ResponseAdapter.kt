/*
 * Converts the logout mutation's response object to and from LogoutMutation.Data, whose single
 * field is the nullable string logout. Reading expects the caller to have opened the object
 * already, and writing emits only the key and value without opening one.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.LogoutMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object LogoutMutation_ResponseAdapter {
  public object Data : Adapter<LogoutMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("logout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LogoutMutation.Data {
      var logout: String? = null
      // Loops until selectName returns something other than 0, meaning no further "logout" key; a
      // missing key leaves logout null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> logout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LogoutMutation.Data(
        logout = logout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LogoutMutation.Data
    ) {
      writer.name("logout")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logout)
    }
  }
}
