/*
 * Parses and writes the team-member-remove mutation result, a data object with one nullable string
 * under teamMemberRemove.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberRemoveMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberRemoveMutation_ResponseAdapter {
  object Data : Adapter<TeamMemberRemoveMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "teamMemberRemove"
    )

    /**
     * Only index 0 assigns the value, and any other selectName result ends the loop. So
     * {"teamMemberRemove": null} and an object without that key both produce Data(teamMemberRemove
     * = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamMemberRemoveMutation.Data {
      var _teamMemberRemove: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamMemberRemove = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamMemberRemoveMutation.Data(
        teamMemberRemove = _teamMemberRemove
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamMemberRemoveMutation.Data) {
      // The name is written even for a null value, which gives "teamMemberRemove": null rather
      // than dropping the key.
      writer.name("teamMemberRemove")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamMemberRemove)
    }
  }
}
