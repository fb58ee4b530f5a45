/*
 * Writes the single featureId variable of the remote-config-open query; fromJson always throws,
 * since this adapter only writes.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetRemoteConfigInfoOpenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object GetRemoteConfigInfoOpenQuery_VariablesAdapter :
    Adapter<GetRemoteConfigInfoOpenQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRemoteConfigInfoOpenQuery {
    throw IllegalStateException(
      "Input type used in output position"
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
   `value`: GetRemoteConfigInfoOpenQuery
  ) {
    // The key is written unconditionally, and StringAdapter takes a non-null String, so featureId
    // is always sent; the writer must already be inside an object.
    writer.name("featureId")
    StringAdapter.toJson(writer, customScalarAdapters, value.featureId)
  }
}
