/*
 * Writes FeatureActiveQuery's variables into a JSON object: featureId always, and teamId only when
 * supplied. Parsing these variables throws IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FeatureActiveQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeatureActiveQuery_VariablesAdapter : Adapter<FeatureActiveQuery> {
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FeatureActiveQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeatureActiveQuery
  ) {
    writer.name("featureId")
    // featureId is a plain String, so it is written unconditionally and cannot be null.
    StringAdapter.toJson(writer, customScalarAdapters, value.featureId)
    // Absent leaves teamId out. Present(null) sends "teamId": null, and Present("x") sends
    // "teamId": "x".
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.teamId as Optional.Present))
    }
  }
}
