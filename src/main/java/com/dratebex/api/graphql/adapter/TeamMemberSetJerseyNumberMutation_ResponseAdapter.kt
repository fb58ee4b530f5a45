/*
 * Maps the response data of TeamMemberSetJerseyNumberMutation between JSON and its Data object,
 * which holds one nullable string, teamMemberSetJerseyNumber. fromJson collects that field from
 * the reader, and toJson emits it under the same key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberSetJerseyNumberMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object TeamMemberSetJerseyNumberMutation_ResponseAdapter {
  public object Data : Adapter<TeamMemberSetJerseyNumberMutation.Data> {
    /**
     * selectName reports a match as an index into this list, so 0 stands for
     * teamMemberSetJerseyNumber.
     */
    public val RESPONSE_NAMES: List<String> = listOf("teamMemberSetJerseyNumber")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamMemberSetJerseyNumberMutation.Data {
      var _teamMemberSetJerseyNumber: String? = null
      // The loop reads values until selectName returns something other than 0. A missing key
      // leaves the result null, and a repeated key keeps the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamMemberSetJerseyNumber = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TeamMemberSetJerseyNumberMutation.Data(
        teamMemberSetJerseyNumber = _teamMemberSetJerseyNumber
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamMemberSetJerseyNumberMutation.Data,
    ) {
      writer.name("teamMemberSetJerseyNumber")
      // A null result is still written, as a JSON null, so the key is always present in the
      // output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamMemberSetJerseyNumber)
    }
  }
}
