/*
 * Writes the query's single id variable as a string; fromJson always throws through error(), so
 * variables can only be written.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetVideoPlaylistQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

public object GetVideoPlaylistQuery_VariablesAdapter : Adapter<GetVideoPlaylistQuery> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoPlaylistQuery {
    error("Input type used in output position")
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVideoPlaylistQuery,
  ) {
    writer.name("id")
    // StringAdapter is the non-null adapter, so id is written on every call and is never left out.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
