/*
 * Converts the TeamAddMembersMutation response, a single nullable string teamAddMembers, to and
 * from its Kotlin Data model.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.TeamAddMembersMutation

public object TeamAddMembersMutation_ResponseAdapter {
  public object Data : Adapter<TeamAddMembersMutation.Data> {
    /**
     * Index 0 of this list is the teamAddMembers branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("teamAddMembers")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamAddMembersMutation.Data {
      var _teamAddMembers: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any selectName result other than 0 ends the loop, so teamAddMembers stays null when
          // the key is absent or holds JSON null.
          0 -> _teamAddMembers = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamAddMembersMutation.Data(
        teamAddMembers = _teamAddMembers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeamAddMembersMutation.Data,
    ) {
      // Only the name and value are written; the enclosing object must be opened and closed around
      // this call.
      writer.name("teamAddMembers")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamAddMembers)
    }
  }
}
