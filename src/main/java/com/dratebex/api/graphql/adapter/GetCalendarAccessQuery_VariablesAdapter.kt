@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveUnnecessaryParentheses",
    "SpellCheckingInspection", "unused")

package com.dratebex.api.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.GetCalendarAccessQuery

public object GetCalendarAccessQuery_VariablesAdapter : Adapter<GetCalendarAccessQuery> {
  /**
   * These variables are only serialized. Reading them back always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCalendarAccessQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetCalendarAccessQuery
  ) {
    // Both variables are optional. With both Absent, toJson writes no keys at all.
    if (value.accessToken is Optional.Present) {
      writer.name("accessToken")
      // Present(null) writes an explicit JSON null, which is distinct from leaving out the key.
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.accessToken)
    }
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.teamId)
    }
  }
}
