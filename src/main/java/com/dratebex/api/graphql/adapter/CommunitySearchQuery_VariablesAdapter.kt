/*
 * Serializes the variables of a community search query into the request JSON. Each of its four
 * variables is optional, and each is written only when it is Optional.Present. An Absent variable
 * leaves its key out entirely, while a Present null is written as an explicit JSON null. Decoding
 * is refused, because these values only go out with the request.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CommunitySearchQuery
import com.dratebex.api.graphql.type.adapter.CommunityCategoryInput_InputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableIntAdapter

object CommunitySearchQuery_VariablesAdapter : Adapter<CommunitySearchQuery> {
    /**
     * Variables are only ever written, so any attempt to read them fails at once with an
     * exception.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunitySearchQuery) {
        if (value.searchStr is Optional.Present) {
            writer.name("searchStr")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.searchStr)
        }
        if (value.limit is Optional.Present) {
            writer.name("limit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }
        if (value.categories is Optional.Present) {
            writer.name("categories")
            // Read this chain inside out: each category input object may be null, and the list
            // itself may be null. present() then unwraps the Optional that the check above has
            // already confirmed.
            CommunityCategoryInput_InputAdapter.obj(false).nullable().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.categories)
        }
        if (value.isFollowing is Optional.Present) {
            writer.name("isFollowing")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.isFollowing)
        }
    }
}
