/*
 * Writes the album-media mutation's variables as request JSON, and fromJson always throws
 * IllegalStateException.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.AddAlbumMediaMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list

public object AddAlbumMediaMutation_VariablesAdapter : Adapter<AddAlbumMediaMutation> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): AddAlbumMediaMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddAlbumMediaMutation
  ) {
    // Keys go straight into an object the caller has already opened; id is required, and uploads
    // is a non-null array whose elements may each be null, such as ["a", null].
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("uploads")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.uploads)
  }
}
