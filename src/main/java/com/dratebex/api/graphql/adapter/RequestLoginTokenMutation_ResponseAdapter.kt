package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.RequestLoginTokenMutation

public object RequestLoginTokenMutation_ResponseAdapter {
  public object Data : ResponseAdapter<RequestLoginTokenMutation.Data> {
    /**
     * selectName returns a position in this list, so branch 0 in fromJson depends on this entry
     * staying first.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "loginRequestLoginToken",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestLoginTokenMutation.Data {
      var loginRequestLoginToken: String? = null

      while (true) {
        // Any result other than 0 ends the loop. A missing key leaves the token null, and a
        // repeated key keeps the last value read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loginRequestLoginToken = Adapters.NullableStringAdapter.fromJson(reader,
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
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginRequestLoginToken)
    }
  }
}
