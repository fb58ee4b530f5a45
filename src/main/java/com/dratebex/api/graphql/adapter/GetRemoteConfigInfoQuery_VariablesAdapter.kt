/*
 * Writes the single featureId variable of the remote-config query; fromJson always throws, since
 * this adapter only writes.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetRemoteConfigInfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object GetRemoteConfigInfoQuery_VariablesAdapter :
    Adapter<GetRemoteConfigInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRemoteConfigInfoQuery {
    throw IllegalStateException(
      "Input type used in output position"
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
   `value`: GetRemoteConfigInfoQuery
  ) {
    // featureId is written on every call through the non-null StringAdapter, with no Optional
    // check; the caller must have opened the enclosing object first.
    writer.name("featureId")
    StringAdapter.toJson(writer, customScalarAdapters, value.featureId)
  }
}
