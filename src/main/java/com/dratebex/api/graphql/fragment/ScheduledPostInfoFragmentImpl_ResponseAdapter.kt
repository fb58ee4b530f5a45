/*
 * Converts ScheduledPostInfoFragment and its nested Team to and from JSON. The outer adapter reads
 * an optional id and hands the team object to the Team adapter, wrapped with obj(true) and
 * nullable. The Team adapter takes __typename, rewinds, and lets TeamFragment's adapter read the
 * same object in full. Writing emits id, then team, with Team placing __typename and the
 * fragment's fields in one object.
 */
package com.dratebex.api.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.obj

public object ScheduledPostInfoFragmentImpl_ResponseAdapter {
  public object ScheduledPostInfoFragment :
      Adapter<com.dratebex.api.graphql.fragment.ScheduledPostInfoFragment> {
    /**
     * Index 0 routes to _id and index 1 to _team in fromJson, so the list order must match the
     * when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "team")

    /**
     * Both fields stay null when their keys are absent, and the loop stops on any selectName
     * result other than 0 or 1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ScheduledPostInfoFragment {
      var _id: String? = null
      var _team: com.dratebex.api.graphql.fragment.ScheduledPostInfoFragment.Team? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // "team": null yields a null team. obj(true) gives the Team adapter a buffered object,
          // which its rewind relies on.
          1 -> _team = Team.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.ScheduledPostInfoFragment(
        id = _id,
        team = _team
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ScheduledPostInfoFragment,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("team")
      // A null team is written as JSON null; otherwise obj opens the object that Team's toJson
      // fills.
      Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
    }
  }

  public object Team : Adapter<com.dratebex.api.graphql.fragment.ScheduledPostInfoFragment.Team> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ScheduledPostInfoFragment.Team {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its own fields from the start of the same object.
      reader.rewind()
      // TeamFragment's adapter reads the team object from its start. The !! below throws
      // NullPointerException if __typename was missing.
      val _flattenedTeamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.ScheduledPostInfoFragment.Team(
        __typename = __typename!!,
        teamFragment = _flattenedTeamFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ScheduledPostInfoFragment.Team,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }
}
