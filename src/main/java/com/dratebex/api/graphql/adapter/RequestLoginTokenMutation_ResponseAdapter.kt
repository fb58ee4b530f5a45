/*
 * Converts the login-token mutation's response data between JSON and
 * RequestLoginTokenMutation.Data. That data is one nullable string, read from and written into an
 * object the caller opens and closes.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RequestLoginTokenMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object RequestLoginTokenMutation_ResponseAdapter {
  public object Data : Adapter<RequestLoginTokenMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "loginRequestLoginToken",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestLoginTokenMutation.Data {
      // Stays null when the key never appears, so a missing field and a JSON null give the same
      // result.
      var loginRequestLoginToken: String? = null

      while (true) {
        // Index 0 is the only listed name. Any other result ends the loop, and a repeated key
        // overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loginRequestLoginToken = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return RequestLoginTokenMutation.Data(
        loginRequestLoginToken = loginRequestLoginToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestLoginTokenMutation.Data
    ) {
      writer.name("loginRequestLoginToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginRequestLoginToken)
    }
  }
}
