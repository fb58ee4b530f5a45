/*
 * Reads and writes the data of a GetTeamQuery response. Data holds one nullable field, team, which
 * Team decodes. Team reads __typename, rewinds the reader to the start of the same object and lets
 * TeamFragment read it again, so the object must be buffered; Data asks for that with obj(true).
 * When writing, both parts go into one JSON object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetTeamQuery
import com.dratebex.api.graphql.fragment.TeamFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GetTeamQuery_ResponseAdapter {
  /**
   * @return [GetTeamQuery.Data]
   */
  public object Data : Adapter<GetTeamQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamQuery.Data {
      var team: GetTeamQuery.Team? = null
      while (true) {
        // Only index 0, team, is kept and any other result ends the loop; a JSON null or a missing
        // team leaves team as null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> team = Team.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTeamQuery.Data(
        team = team
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamQuery.Data,
    ) {
      writer.name("team")
      Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
    }
  }

  /**
   * @return [GetTeamQuery.Team]
   */
  public object Team : Adapter<GetTeamQuery.Team> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamQuery.Team {
      // Stays null if the object has no __typename, which makes the !! below throw.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      // The fragment adapter gets the reader back at the object's start, so it also sees
      // __typename and picks its own fields from the same object.
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)

      return GetTeamQuery.Team(
        __typename = __typename!!,
        teamFragment = teamFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamQuery.Team,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same object, with no separate nesting
      // key.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }
}
