/*
 * Turns the JSON data of a team-join mutation response into TeamJoinMutation.Data, and writes it
 * back out. Data.fromJson reads the single teamJoin key and hands its object to TeamJoin. TeamJoin
 * picks out __typename, rewinds the reader and passes the same object to the team fragment
 * adapter, so the result holds both the type name and the fragment's fields. The toJson methods
 * follow the same path in reverse and write into an object the caller has already opened.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamJoinMutation
import com.dratebex.api.graphql.fragment.TeamFragment
import com.dratebex.api.graphql.fragment.TeamFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamJoinMutation_ResponseAdapter {
  object Data : Adapter<TeamJoinMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "teamJoin"
    )

    /**
     * The loop runs until selectName returns anything other than 0, which ends the read. If
     * teamJoin never appears, or is JSON null, the field stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamJoinMutation.Data {
      var _teamJoin: TeamJoinMutation.TeamJoin? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, and the rewind in TeamJoin.fromJson needs that
          // buffer to read the object twice.
          0 -> _teamJoin = TeamJoin.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamJoinMutation.Data(
        teamJoin = _teamJoin
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamJoinMutation.Data) {
      writer.name("teamJoin")
      TeamJoin.obj(true).nullable().toJson(writer, customScalarAdapters, value.teamJoin)
    }
  }

  object TeamJoin : Adapter<TeamJoinMutation.TeamJoin> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamJoinMutation.TeamJoin {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val teamFragment: TeamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException when the object had no __typename key, so that
      // key is required here.
      return TeamJoinMutation.TeamJoin(
        __typename = __typename!!,
        teamFragment = teamFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamJoinMutation.TeamJoin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the fragment, because its fields go into the same object right
      // after __typename.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters, value.teamFragment)
    }
  }
}
