/*
 * Reads and writes the set-admin mutation response, a data object with a single nullable string
 * under teamMemberSetAdmin.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberSetAdminMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberSetAdminMutation_ResponseAdapter {
  object Data : Adapter<TeamMemberSetAdminMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "teamMemberSetAdmin"
    )

    /**
     * Index 0 stores the string, and any other selectName result stops the loop. So an explicit
     * null and an absent key both yield Data(teamMemberSetAdmin = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamMemberSetAdminMutation.Data {
      var _teamMemberSetAdmin: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamMemberSetAdmin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamMemberSetAdminMutation.Data(
        teamMemberSetAdmin = _teamMemberSetAdmin
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamMemberSetAdminMutation.Data) {
      // The key is written every time, with JSON null for a null value, and fromJson reads that
      // back as the same null.
      writer.name("teamMemberSetAdmin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamMemberSetAdmin)
    }
  }
}
