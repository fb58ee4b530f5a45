/*
 * Writes the only variable of the calendar access creation mutation, an optional nullable teamId,
 * into the request JSON. When teamId is Absent nothing is written, and the variables object stays
 * empty. When it is Present, its value is written, even if that value is null. Reading the
 * variables back throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreateCalendarAccessMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object CreateCalendarAccessMutation_VariablesAdapter : Adapter<CreateCalendarAccessMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCalendarAccessMutation) {
        if (value.teamId is Optional.Present) {
            writer.name("teamId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
        }
    }
}
