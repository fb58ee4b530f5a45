package com.dratebex.api.graphql.adapter

import shared.ComposeEndGroupHelper
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.RenameAlbumMutation

public object RenameAlbumMutation_VariablesAdapter : ResponseAdapter<RenameAlbumMutation> {
  /**
   * Variables are only ever written, never read back, so any attempt to parse them always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenameAlbumMutation = throw
      ComposeEndGroupHelper.inputTypeError(reader, "reader", customScalarAdapters,
          "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RenameAlbumMutation
  ) {
    // Both fields are non-null strings and are always written, id first, then albumName.
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("albumName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.albumName)
  }
}
