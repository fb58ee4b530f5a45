package com.dratebex.api.graphql.adapter

import apollo.Adapter
import apollo.CustomScalarAdapters
import apollo.NullableStringAdapter
import apollo.Optional
import apollo.StringAdapter
import apollo.present
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.FeatureActiveQuery

object FeatureActiveQuery_VariablesAdapter : Adapter<FeatureActiveQuery> {
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FeatureActiveQuery {
    // These are query variables, so they are only ever written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeatureActiveQuery
  ) {
    // featureId is required and always written.
    writer.name("featureId")
    StringAdapter.toJson(writer, customScalarAdapters, value.featureId)
    // teamId is sent only when Present, and as an explicit null for Present(null).
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.teamId as Optional.Present))
    }
  }
}
