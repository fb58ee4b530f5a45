/*
 * Reads and writes the data payload of the album-deletion mutation, a single nullable string under
 * albumDelete. fromJson scans the fields of an already-open object and keeps only that key. toJson
 * writes the key and its value, including an explicit null, without wrapping them in an object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.DeleteAlbumMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object DeleteAlbumMutation_ResponseAdapter {
  public object Data : Adapter<DeleteAlbumMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("albumDelete")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAlbumMutation.Data {
      var _albumDelete: String? = null
      // Stops on the first selectName result other than 0, and if albumDelete never appears the
      // result holds null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _albumDelete = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
      writer.name("albumDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.albumDelete)
    }
  }
}
