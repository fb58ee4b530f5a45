package com.dratebex.api.graphql.adapter

import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.Optional
import graphql.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.GetActiveFeaturesQuery

object GetActiveFeaturesQuery_VariablesAdapter : ResponseAdapter<GetActiveFeaturesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveFeaturesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetActiveFeaturesQuery
  ) {
    // teamId is omitted when absent, while an Optional holding null still writes teamId as null,
    // so the two produce different JSON.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.teamId)
    }
  }
}
