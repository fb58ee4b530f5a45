/*
 * Writes the variables of GetCalendarAccessQuery, accessToken and teamId, as JSON fields. Each is
 * written only when it is Optional.Present, so with both Absent nothing is written. Reading is not
 * supported and throws.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveUnnecessaryParentheses",
    "SpellCheckingInspection", "unused")

package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetCalendarAccessQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object GetCalendarAccessQuery_VariablesAdapter : Adapter<GetCalendarAccessQuery> {
  /**
   * Throws on every call, since variables are only written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCalendarAccessQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetCalendarAccessQuery
  ) {
    // Present(null) writes "accessToken": null, while Absent leaves the key out.
    if (value.accessToken is Optional.Present) {
      writer.name("accessToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.accessToken)
    }
    // teamId follows the same rule and is always written after accessToken when both are present.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.teamId)
    }
  }
}
