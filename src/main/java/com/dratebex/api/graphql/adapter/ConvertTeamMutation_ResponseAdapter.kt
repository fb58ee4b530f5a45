package com.dratebex.api.graphql.adapter

import S6.Adapters
import S6.CustomScalarAdapters
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.ConvertTeamMutation

object ConvertTeamMutation_ResponseAdapter {
    object Data : ResponseAdapter<ConvertTeamMutation.Data> {
        val RESPONSE_NAMES = listOf("teamConvert")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConvertTeamMutation.Data {
            var _teamConvert: String? = null
            while (true) {
                // Any result other than 0, including the end of the object, stops the loop. If
                // teamConvert never appears, it stays null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _teamConvert = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ConvertTeamMutation.Data(
                teamConvert = _teamConvert
            )
        }

        /**
         * The key is always written, with a null value when teamConvert is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConvertTeamMutation.Data) {
            writer.name("teamConvert")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamConvert)
        }
    }
}
