/*
 * Converts the data object of the login-token mutation response between JSON and
 * GenerateLoginTokenMutation.Data, which holds a single nullable string, loginGenerateLoginToken.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GenerateLoginTokenMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object GenerateLoginTokenMutation_ResponseAdapter {
  object Data : Adapter<GenerateLoginTokenMutation.Data> {
    /**
     * selectName returns a name's index in this list, so 0 selects loginGenerateLoginToken.
     */
    val RESPONSE_NAMES: List<String> = listOf("loginGenerateLoginToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLoginTokenMutation.Data {
      var loginGenerateLoginToken: String? = null
      while (true) {
        // The loop breaks as soon as selectName returns an index that has no branch here, after
        // which Data is built from whatever was read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loginGenerateLoginToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the token stays null, so a missing key and a JSON null give the
      // same result.
      return GenerateLoginTokenMutation.Data(
        loginGenerateLoginToken = loginGenerateLoginToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GenerateLoginTokenMutation.Data
    ) {
      writer.name("loginGenerateLoginToken")
      // The token is always written under its name, and a null token is written as an explicit
      // JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginGenerateLoginToken)
    }
  }
}
