/*
 * Reads the albumRename string returned by RenameAlbumMutation into RenameAlbumMutation.Data, and
 * writes it back under that single key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RenameAlbumMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object RenameAlbumMutation_ResponseAdapter {
  object Data : Adapter<RenameAlbumMutation.Data> {
    /**
     * albumRename sits at index 0, the only index the loop below acts on.
     */
    val RESPONSE_NAMES: List<String> = listOf("albumRename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenameAlbumMutation.Data {
      var albumRename: String? = null

      // Parsing stops at the first result other than 0. If albumRename never appears, the field
      // stays null.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> albumRename = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RenameAlbumMutation.Data(
        albumRename = albumRename
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenameAlbumMutation.Data) {
      writer.name("albumRename")
      // A null albumRename is written as a JSON null, so the key is always present.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.albumRename)
    }
  }
}
