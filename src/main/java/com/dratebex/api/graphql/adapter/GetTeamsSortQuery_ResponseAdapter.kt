/*
 * Reads and writes the teamsSort field of the GetTeamsSort response, a nullable list of nullable
 * strings, using Apollo's stock adapters chained as list and then nullable.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.GetTeamsSortQuery

object GetTeamsSortQuery_ResponseAdapter {
  object Data : Adapter<GetTeamsSortQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("teamsSort")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamsSortQuery.Data {
      // Stays null when teamsSort is missing from the response.
      var _teamsSort: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The order of wrapping matters: NullableStringAdapter allows null items, list() reads
          // the array, and nullable() allows a null array.
          0 -> _teamsSort = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetTeamsSortQuery.Data(
        teamsSort = _teamsSort
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamsSortQuery.Data,
    ) {
      // The field is always written, as null when the list is null.
      writer.name("teamsSort")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.teamsSort)
    }
  }
}
