/*
 * Reads the albumMediaRemove result of RemoveAlbumMediaMutation, a nullable string, out of the
 * response data object. toJson writes the same field back under the same key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RemoveAlbumMediaMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object RemoveAlbumMediaMutation_ResponseAdapter {
  object Data : Adapter<RemoveAlbumMediaMutation.Data> {
    /**
     * selectName maps the key albumMediaRemove to index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("albumMediaRemove")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAlbumMediaMutation.Data {
      var albumMediaRemove: String? = null

      // A key that doesn't match ends the loop. If albumMediaRemove is missing, the Data built
      // below carries null.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> albumMediaRemove = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RemoveAlbumMediaMutation.Data(
        albumMediaRemove = albumMediaRemove
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAlbumMediaMutation.Data) {
      writer.name("albumMediaRemove")
      // Null is written explicitly as a JSON null, so the key always appears.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.albumMediaRemove)
    }
  }
}
