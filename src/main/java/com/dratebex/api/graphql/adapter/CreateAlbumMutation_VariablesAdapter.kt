/*
 * Writes the variables of the album creation mutation into the request JSON. The album name and
 * type are required and are written every time. The team id, the two flags and the upload list are
 * each emitted only when the caller set them, either to a value or to an explicit null. Reading
 * the variables back is refused with an exception.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreateAlbumMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable

object CreateAlbumMutation_VariablesAdapter : Adapter<CreateAlbumMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAlbumMutation) {
        // Required variables carry no Optional wrapper, so they are written unconditionally.
        writer.name("albumName")
        StringAdapter.toJson(writer, customScalarAdapters, value.albumName)
        writer.name("albumType")
        StringAdapter.toJson(writer, customScalarAdapters, value.albumType)
        // If teamId is Optional.Absent, neither its name nor its value is written, and the key is
        // simply missing from the JSON.
        if (value.teamId is Optional.Present) {
            writer.name("teamId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
        }
        if (value.isProfileAlbum is Optional.Present) {
            writer.name("isProfileAlbum")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isProfileAlbum)
        }
        if (value.isPrivateAlbum is Optional.Present) {
            writer.name("isPrivateAlbum")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPrivateAlbum)
        }
        if (value.uploads is Optional.Present) {
            writer.name("uploads")
            // Each upload entry may be null, and the whole list may also be null.
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.uploads)
        }
    }
}
