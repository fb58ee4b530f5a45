package com.dratebex.api.graphql.adapter

import A0.AdapterUtils
import S6.Adapters
import S6.CustomScalarAdapters
import S6.Optional
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.CreateAlbumMutation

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
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.albumName)
        writer.name("albumType")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.albumType)
        if (value.teamId is Optional.Present) {
            writer.name("teamId")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.teamId)
        }
        // The album flags use the non-null BooleanAdapter, so a Present value must be true or
        // false.
        if (value.isProfileAlbum is Optional.Present) {
            writer.name("isProfileAlbum")
            Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.isProfileAlbum)
        }
        if (value.isPrivateAlbum is Optional.Present) {
            writer.name("isPrivateAlbum")
            Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.isPrivateAlbum)
        }
        if (value.uploads is Optional.Present) {
            writer.name("uploads")
            A0.AdapterUtils.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.uploads)
        }
    }
}
