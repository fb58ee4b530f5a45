/*
 * Serializes the two variables of the change-role mutation, teamMemberId and newRole, as JSON
 * pairs. Deserializing them throws IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberChangeRoleMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberChangeRoleMutation_VariablesAdapter : Adapter<TeamMemberChangeRoleMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamMemberChangeRoleMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Both values go through the non-null StringAdapter and are always written, teamMemberId first,
   * into an object the caller has opened. Unlike the optional variables in the other adapters,
   * neither one can be left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamMemberChangeRoleMutation) {
    writer.name("teamMemberId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamMemberId)
    writer.name("newRole")
    StringAdapter.toJson(writer, customScalarAdapters, value.newRole)
  }
}
