package com.dratebex.api.graphql.adapter

import S6.Adapters
import S6.CustomScalarAdapters
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.ConvertTeamMutation

object ConvertTeamMutation_VariablesAdapter : ResponseAdapter<ConvertTeamMutation> {
    /**
     * Variables are only serialized, so reading them throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    /**
     * Both variables are required and are always written, in this fixed order, with the non-null
     * StringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConvertTeamMutation) {
        writer.name("teamId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
        writer.name("convertTo")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.convertTo)
    }
}
