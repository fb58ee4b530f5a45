package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreateAlbumMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter as ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present

object CreateAlbumMutation_VariablesAdapter : ResponseAdapter<CreateAlbumMutation> {
    /**
     * Variables are only serialized, so reading them throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    /**
     * albumName and albumType are required and always written. The remaining fields appear only
     * when Present, so Absent ones are left off the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAlbumMutation) {
        writer.name("albumName")
        StringAdapter.toJson(writer, customScalarAdapters, value.albumName)
        writer.name("albumType")
        StringAdapter.toJson(writer, customScalarAdapters, value.albumType)
        if (value.teamId is Optional.Present) {
            writer.name("teamId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
        }
        // The album flags use the non-null BooleanAdapter, so a Present value must be true or
        // false.
        if (value.isProfileAlbum is Optional.Present) {
            writer.name("isProfileAlbum")
            BooleanAdapter.present().toJson(writer, customScalarAdapters, value.isProfileAlbum)
        }
        if (value.isPrivateAlbum is Optional.Present) {
            writer.name("isPrivateAlbum")
            BooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPrivateAlbum)
        }
        if (value.uploads is Optional.Present) {
            writer.name("uploads")
            NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.uploads)
        }
    }
}
