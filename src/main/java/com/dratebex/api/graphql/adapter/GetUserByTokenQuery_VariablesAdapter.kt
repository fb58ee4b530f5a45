/*
 * Writes the token variable of the user-by-token query. It only serializes, so fromJson always
 * throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetUserByTokenQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object GetUserByTokenQuery_VariablesAdapter : Adapter<GetUserByTokenQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserByTokenQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserByTokenQuery,
  ) {
    // token is written with the non-null StringAdapter, and the caller must have opened the
    // enclosing object.
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
