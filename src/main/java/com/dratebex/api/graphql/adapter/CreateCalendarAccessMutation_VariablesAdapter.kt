package com.dratebex.api.graphql.adapter

import S6.Adapters
import S6.CustomScalarAdapters
import S6.Optional
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.CreateCalendarAccessMutation

object CreateCalendarAccessMutation_VariablesAdapter : ResponseAdapter<CreateCalendarAccessMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCalendarAccessMutation) {
        // teamId is the only variable. When it is Absent nothing is written, and Present(null)
        // sends an explicit null.
        if (value.teamId is Optional.Present) {
            writer.name("teamId")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.teamId)
        }
    }
}
