/*
 * Writes the optional confirmToken variable of a team-join mutation as a JSON name/value pair.
 * Reading variables back is not supported and fails with IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamJoinMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamJoinMutation_VariablesAdapter : Adapter<TeamJoinMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamJoinMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes pairs only, without beginObject or endObject, so the caller must already have an object
   * open.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamJoinMutation) {
    // Any other Optional value leaves out both the confirmToken name and its value, so no null is
    // written.
    if (value.confirmToken is Optional.Present) {
      writer.name("confirmToken")
      // present() unwraps the Optional.Present. Because the inner adapter is nullable,
      // Present(null) is sent as an explicit JSON null, unlike an absent value.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.confirmToken)
    }
  }
}
