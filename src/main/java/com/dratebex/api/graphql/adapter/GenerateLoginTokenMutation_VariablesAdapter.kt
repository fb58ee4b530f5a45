package com.dratebex.api.graphql.adapter

import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.GenerateLoginTokenMutation

object GenerateLoginTokenMutation_VariablesAdapter : ResponseAdapter<GenerateLoginTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLoginTokenMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GenerateLoginTokenMutation
  ) {
    // requestToken is required and always written with the non-null adapter, with no Optional
    // check.
    writer.name("requestToken")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.requestToken)
  }
}
