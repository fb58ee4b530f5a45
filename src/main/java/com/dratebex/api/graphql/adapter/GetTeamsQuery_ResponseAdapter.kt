/*
 * Turns the GetTeams JSON response into GetTeamsQuery.Data and back. Data reads the teams field as
 * a nullable list of nullable Team entries. Each Team first scans for __typename, then rewinds the
 * reader and hands the same object to TeamFragmentImpl_ResponseAdapter, so both parts come from
 * one JSON object. That rewind needs the Team object to be buffered, which is why it is wrapped
 * with obj(true).
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.GetTeamsQuery
import com.dratebex.api.graphql.fragment.TeamFragmentImpl_ResponseAdapter

object GetTeamsQuery_ResponseAdapter {
  object Data : Adapter<GetTeamsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("teams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamsQuery.Data {
      var _teams: List<GetTeamsQuery.Team?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // _teams stays null when the field never appears, which gives Data(teams = null).
          0 -> _teams = Team.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetTeamsQuery.Data(
        teams = _teams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamsQuery.Data,
    ) {
      writer.name("teams")
      Team.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.teams)
    }
  }

  object Team : Adapter<GetTeamsQuery.Team> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamsQuery.Team {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Goes back to the start of this Team object so the fragment adapter reads all its fields,
      // not only those after __typename.
      reader.rewind()
      val _teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the object had no __typename.
      return GetTeamsQuery.Team(
        __typename = __typename!!,
        teamFragment = _teamFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamsQuery.Team,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same JSON object, after __typename.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters, value.teamFragment)
    }
  }
}
