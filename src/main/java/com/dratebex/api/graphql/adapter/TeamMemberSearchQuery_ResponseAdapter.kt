package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamMemberSearchQuery
import com.dratebex.api.graphql.fragment.TeamMemberFragment
import com.dratebex.api.graphql.fragment.TeamMemberFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberSearchQuery_ResponseAdapter {
  object Data : b_2<TeamMemberSearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "teamMemberSearch"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): TeamMemberSearchQuery.Data {
      // Both the list and each of its elements may be null.
      var _teamMemberSearch: List<TeamMemberSearchQuery.TeamMemberSearch?>? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // The wrappers around TeamMemberSearch must match that nullable list of nullable
          // elements, and toJson uses the identical chain.
          0 -> _teamMemberSearch = l_2.b(l_2.a(l_2.b(l_2.c(TeamMemberSearch, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamMemberSearchQuery.Data(
        teamMemberSearch = _teamMemberSearch
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: TeamMemberSearchQuery.Data) {
      writer.D0("teamMemberSearch")
      l_2.b(l_2.a(l_2.b(l_2.c(TeamMemberSearch, true)))).toJson(writer, customScalarAdapters, value.teamMemberSearch)
    }
  }

  /**
   * A single search result: its __typename together with the member fragment read from the same
   * JSON object.
   */
  object TeamMemberSearch : b_2<TeamMemberSearchQuery.TeamMemberSearch> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): TeamMemberSearchQuery.TeamMemberSearch {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.u0()
      val teamMemberFragment: TeamMemberFragment = TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the field is absent, so each non-null element has a type name.
      return TeamMemberSearchQuery.TeamMemberSearch(
        __typename = __typename!!,
        teamMemberFragment = teamMemberFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: TeamMemberSearchQuery.TeamMemberSearch) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written after __typename into the same object, which mirrors the
      // read order.
      TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.toJson(writer, customScalarAdapters, value.teamMemberFragment)
    }
  }
}
