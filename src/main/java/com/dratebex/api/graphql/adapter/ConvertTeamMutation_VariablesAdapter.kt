/*
 * Writes the two required string variables of the team conversion mutation, teamId and convertTo,
 * into the request JSON. Neither has an Optional wrapper, so both keys are written on every call.
 * Reading the variables back throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.ConvertTeamMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object ConvertTeamMutation_VariablesAdapter : Adapter<ConvertTeamMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConvertTeamMutation) {
        writer.name("teamId")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
        writer.name("convertTo")
        StringAdapter.toJson(writer, customScalarAdapters, value.convertTo)
    }
}
