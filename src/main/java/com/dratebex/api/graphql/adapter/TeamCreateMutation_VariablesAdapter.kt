package com.dratebex.api.graphql.adapter

import S6.Adapters
import S6.CustomScalarAdapters
import S6.Optional
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.TeamCreateMutation
import com.dratebex.api.graphql.type.adapter.TeamInput_InputAdapter

public object TeamCreateMutation_VariablesAdapter : ResponseAdapter<TeamCreateMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamCreateMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamCreateMutation,
  ) {
    if (value.team is Optional.Present) {
      writer.name("team")
      Adapters.present(Adapters.nullable(Adapters.obj(TeamInput_InputAdapter,
          false))).toJson(writer, customScalarAdapters, value.team)
    }
  }
}
