/*
 * Decodes the team-member search result, a nullable list of nullable member objects, into
 * TeamMemberSearchQuery.Data and encodes it back. Data handles the teamMemberSearch key and passes
 * each list element to TeamMemberSearch. TeamMemberSearch reads __typename, rewinds the buffered
 * element and lets the team member fragment adapter read the same element for its fields. On
 * output, each element is written as one object holding __typename followed by the fragment's
 * fields.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberSearchQuery
import com.dratebex.api.graphql.fragment.TeamMemberFragment
import com.dratebex.api.graphql.fragment.TeamMemberFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberSearchQuery_ResponseAdapter {
  object Data : Adapter<TeamMemberSearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "teamMemberSearch"
    )

    /**
     * The loop ends on the first selectName result other than 0, and a missing key leaves
     * teamMemberSearch null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamMemberSearchQuery.Data {
      var _teamMemberSearch: List<TeamMemberSearchQuery.TeamMemberSearch?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out. obj(true) buffers each element so it can
          // be rewound, the first nullable allows null elements, and the outer nullable allows a
          // null list. For [ {…}, null ] the result is a two-entry list whose second entry is
          // null.
          0 -> _teamMemberSearch = TeamMemberSearch.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamMemberSearchQuery.Data(
        teamMemberSearch = _teamMemberSearch
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamMemberSearchQuery.Data) {
      writer.name("teamMemberSearch")
      TeamMemberSearch.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.teamMemberSearch)
    }
  }

  object TeamMemberSearch : Adapter<TeamMemberSearchQuery.TeamMemberSearch> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamMemberSearchQuery.TeamMemberSearch {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val teamMemberFragment: TeamMemberFragment = TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw NullPointerException, so each non-null element
      // must carry that key.
      return TeamMemberSearchQuery.TeamMemberSearch(
        __typename = __typename!!,
        teamMemberFragment = teamMemberFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamMemberSearchQuery.TeamMemberSearch) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.toJson(writer, customScalarAdapters, value.teamMemberFragment)
    }
  }
}
