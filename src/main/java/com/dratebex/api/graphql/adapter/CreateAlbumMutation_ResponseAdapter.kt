/*
 * Reads and writes the response data of the album creation mutation, whose single field,
 * albumCreate, is a nullable string. fromJson keeps the value found under that key and ignores
 * everything else. toJson emits the same key with the stored value, which may be null.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreateAlbumMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object CreateAlbumMutation_ResponseAdapter {
    object Data : Adapter<CreateAlbumMutation.Data> {
        val RESPONSE_NAMES = listOf("albumCreate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAlbumMutation.Data {
            var _albumCreate: String? = null
            while (true) {
                // A selectName result of 0 means the albumCreate key was matched. Any other result
                // stops the scan, so a missing key yields a null albumCreate.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _albumCreate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateAlbumMutation.Data(
                albumCreate = _albumCreate
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAlbumMutation.Data) {
            writer.name("albumCreate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.albumCreate)
        }
    }
}
