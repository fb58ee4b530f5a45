package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.DeleteAlbumMutation

/**
 * Writes the single required "id" variable; fromJson always throws because variables are only
 * sent, never parsed.
 */
public object DeleteAlbumMutation_VariablesAdapter : Adapter<DeleteAlbumMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteAlbumMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteAlbumMutation,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
