/*
 * Writes the requestToken variable of the login-token mutation into the request's variables JSON;
 * reading variables always throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GenerateLoginTokenMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object GenerateLoginTokenMutation_VariablesAdapter : Adapter<GenerateLoginTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLoginTokenMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GenerateLoginTokenMutation
  ) {
    writer.name("requestToken")
    // requestToken is non-null, so it is written on every call through StringAdapter, with no
    // Optional check.
    StringAdapter.toJson(writer, customScalarAdapters, value.requestToken)
  }
}
