/*
 * Converts the response data of TeamMemberSetAliasMutation between JSON and its Data object, which
 * carries a single nullable string, teamMemberSetAlias. fromJson scans the object's keys for that
 * one name, and toJson writes it back under the same key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberSetAliasMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object TeamMemberSetAliasMutation_ResponseAdapter {
  public object Data : Adapter<TeamMemberSetAliasMutation.Data> {
    /**
     * The position of each key in this list is the index that selectName returns, so index 0 in
     * fromJson means teamMemberSetAlias.
     */
    public val RESPONSE_NAMES: List<String> = listOf("teamMemberSetAlias")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamMemberSetAliasMutation.Data {
      var _teamMemberSetAlias: String? = null
      // The loop keeps reading while selectName returns 0. If the key never appears, the field
      // stays null. If the key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamMemberSetAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamMemberSetAliasMutation.Data(
        teamMemberSetAlias = _teamMemberSetAlias
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamMemberSetAliasMutation.Data,
    ) {
      writer.name("teamMemberSetAlias")
      // A null alias is written as an explicit JSON null under the key, not omitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamMemberSetAlias)
    }
  }
}
