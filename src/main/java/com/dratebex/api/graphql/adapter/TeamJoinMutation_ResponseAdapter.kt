package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.TeamJoinMutation
import com.dratebex.api.graphql.fragment.TeamFragment
import com.dratebex.api.graphql.fragment.TeamFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamJoinMutation_ResponseAdapter {
  /**
   * Reads and writes the Data object, which holds only the teamJoin field.
   */
  object Data : b_2<TeamJoinMutation.Data> {
    /**
     * Keep this list and the when branches below in step; branch 0 handles the entry at position
     * 0.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "teamJoin"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): TeamJoinMutation.Data {
      // Stays null if teamJoin never appears, and Data is then built with teamJoin = null instead
      // of failing.
      var _teamJoin: TeamJoinMutation.TeamJoin? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _teamJoin = l_2.b(l_2.c(TeamJoin, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamJoinMutation.Data(
        teamJoin = _teamJoin
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: TeamJoinMutation.Data) {
      writer.D0("teamJoin")
      // Uses the same wrapper chain as fromJson, so reading and writing treat teamJoin alike.
      l_2.b(l_2.c(TeamJoin, true)).toJson(writer, customScalarAdapters, value.teamJoin)
    }
  }

  object TeamJoin : b_2<TeamJoinMutation.TeamJoin> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): TeamJoinMutation.TeamJoin {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.u0()
      val teamFragment: TeamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the field never arrived, so every TeamJoin built here has a type
      // name.
      return TeamJoinMutation.TeamJoin(
        __typename = __typename!!,
        teamFragment = teamFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: TeamJoinMutation.TeamJoin) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields follow __typename in the same object, which matches the order fromJson
      // reads them.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters, value.teamFragment)
    }
  }
}
