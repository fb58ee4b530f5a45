/*
 * Reads and writes the response data of the team conversion mutation, whose only field,
 * teamConvert, is a nullable string. fromJson walks the object's keys and keeps the value found
 * under that one name. toJson writes the field back under the same key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.ConvertTeamMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object ConvertTeamMutation_ResponseAdapter {
    object Data : Adapter<ConvertTeamMutation.Data> {
        val RESPONSE_NAMES = listOf("teamConvert")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConvertTeamMutation.Data {
            var _teamConvert: String? = null
            while (true) {
                // Any result other than 0 ends the loop. If the key never appears, the field stays
                // null rather than failing.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _teamConvert = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ConvertTeamMutation.Data(
                teamConvert = _teamConvert
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConvertTeamMutation.Data) {
            writer.name("teamConvert")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamConvert)
        }
    }
}
