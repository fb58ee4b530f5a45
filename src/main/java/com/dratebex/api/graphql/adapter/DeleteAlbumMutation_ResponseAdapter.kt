package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.DeleteAlbumMutation

public object DeleteAlbumMutation_ResponseAdapter {
  public object Data : Adapter<DeleteAlbumMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("albumDelete")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAlbumMutation.Data {
      // Stays null when "albumDelete" never appears, so a missing key reads the same as a JSON
      // null.
      var _albumDelete: String? = null
      while(true) {
        // Index 0 is "albumDelete"; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _albumDelete = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteAlbumMutation.Data(
        albumDelete = _albumDelete
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAlbumMutation.Data,
    ) {
      // Always writes the key, emitting null when albumDelete is null.
      writer.name("albumDelete")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.albumDelete)
    }
  }
}
