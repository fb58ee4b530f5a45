/*
 * Reads and writes the response of the change-role mutation, whose data object holds one nullable
 * string under teamMemberChangeRole.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberChangeRoleMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberChangeRoleMutation_ResponseAdapter {
  object Data : Adapter<TeamMemberChangeRoleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "teamMemberChangeRole"
    )

    /**
     * selectName returns 0 for teamMemberChangeRole, and the loop stops on any other result. So a
     * missing key and an explicit null both give Data(teamMemberChangeRole = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamMemberChangeRoleMutation.Data {
      var _teamMemberChangeRole: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamMemberChangeRole = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamMemberChangeRoleMutation.Data(
        teamMemberChangeRole = _teamMemberChangeRole
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamMemberChangeRoleMutation.Data) {
      // The key is always written, as JSON null when the value is null, so fromJson reads the same
      // field value back from this output.
      writer.name("teamMemberChangeRole")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamMemberChangeRole)
    }
  }
}
