/*
 * Converts the JSON "data" object of the login mutation's response to and from LoginMutation.Data,
 * which holds one nullable string, login. fromJson and toJson work on the keys of an object the
 * caller has already opened, and neither opens nor closes it.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.LoginMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object LoginMutation_ResponseAdapter {
  public object Data : Adapter<LoginMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginMutation.Data {
      // Stays null when the key never appears; if the key appears twice, the later value wins.
      var login: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoginMutation.Data(
        login = login
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginMutation.Data
    ) {
      writer.name("login")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}
