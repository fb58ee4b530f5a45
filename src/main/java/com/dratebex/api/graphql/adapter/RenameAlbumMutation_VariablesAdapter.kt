/*
 * Writes the two variables of the album-rename mutation, id and albumName, as name and value pairs
 * into a JSON object the caller has already opened. Reading them back is refused.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RenameAlbumMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object RenameAlbumMutation_VariablesAdapter : Adapter<RenameAlbumMutation> {
  /**
   * Variables only travel outward, so decoding them throws instead of building an object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenameAlbumMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RenameAlbumMutation
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("albumName")
    StringAdapter.toJson(writer, customScalarAdapters, value.albumName)
  }
}
