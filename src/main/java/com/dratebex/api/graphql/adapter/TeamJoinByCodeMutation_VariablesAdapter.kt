package com.dratebex.api.graphql.adapter

import S6.Adapters
import S6.CustomScalarAdapters
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.TeamJoinByCodeMutation

public object TeamJoinByCodeMutation_VariablesAdapter : ResponseAdapter<TeamJoinByCodeMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamJoinByCodeMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamJoinByCodeMutation,
  ) {
    writer.name("signupCode")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.signupCode)
    writer.name("role")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.role)
  }
}
