/*
 * Writes the variables of the team-member-remove mutation: a required teamId string and an
 * optional teamMemberId. Reading variables throws IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberRemoveMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberRemoveMutation_VariablesAdapter : Adapter<TeamMemberRemoveMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamMemberRemoveMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Emits pairs without opening an object, so the caller must already have one open.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamMemberRemoveMutation) {
    // teamId is always written. teamMemberId is written only as a Optional.c_2, and any other value
    // drops the key entirely.
    writer.name("teamId")
    // StringAdapter takes a non-null String, so teamId has no null form here.
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    if (value.teamMemberId is Optional.Present) {
      writer.name("teamMemberId")
      // For Present(null), the nullable inner adapter writes "teamMemberId": null. This differs
      // from the absent case, where no key appears at all.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamMemberId)
    }
  }
}
