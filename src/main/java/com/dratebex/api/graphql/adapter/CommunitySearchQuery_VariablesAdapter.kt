package com.dratebex.api.graphql.adapter

import S6.Adapters
import S6.CustomScalarAdapters
import S6.Optional
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.CommunitySearchQuery
import com.dratebex.api.graphql.type.adapter.CommunityCategoryInput_InputAdapter

/**
 * Variables are only ever serialized. Reading them back throws, so this adapter never appears on
 * the response side.
 */
object CommunitySearchQuery_VariablesAdapter : ResponseAdapter<CommunitySearchQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunitySearchQuery) {
        // An Absent optional is left out of the object entirely, while Present(null) writes an
        // explicit null, so the server can tell "unset" from "cleared".
        if (value.searchStr is Optional.Present) {
            writer.name("searchStr")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.searchStr)
        }
        // limit uses the non-null IntAdapter, so only a number can be sent.
        if (value.limit is Optional.Present) {
            writer.name("limit")
            Adapters.optional(Adapters.IntAdapter).toJson(writer, customScalarAdapters, value.limit)
        }
        if (value.categories is Optional.Present) {
            writer.name("categories")
            Adapters.optional(Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CommunityCategoryInput_InputAdapter, false)))))
                .toJson(writer, customScalarAdapters, value.categories)
        }
        if (value.isFollowing is Optional.Present) {
            writer.name("isFollowing")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.isFollowing)
        }
    }
}
