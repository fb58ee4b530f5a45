/*
 * Writes the album-deletion mutation's only argument, the required string id, into the variables
 * object; parsing these variables back is refused with IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.DeleteAlbumMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object DeleteAlbumMutation_VariablesAdapter : Adapter<DeleteAlbumMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteAlbumMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteAlbumMutation,
  ) {
    // id has no Optional wrapper and uses the non-null StringAdapter, so this key is written on
    // every call.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
