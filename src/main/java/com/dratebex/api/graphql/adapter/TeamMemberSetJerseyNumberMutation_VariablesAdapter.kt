package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.TeamMemberSetJerseyNumberMutation

public object TeamMemberSetJerseyNumberMutation_VariablesAdapter :
    ResponseAdapter<TeamMemberSetJerseyNumberMutation> {
  /**
   * Variables are write-only; reading them back always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamMemberSetJerseyNumberMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamMemberSetJerseyNumberMutation,
  ) {
    // userId is a list and is always written, even when empty; each entry may be null.
    writer.name("userId")
    Adapters.list(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.userId)
    writer.name("teamId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    // When Absent the key is skipped; Present(null) sends null instead of a list.
    if (value.jerseyNumber is Optional.Present) {
      writer.name("jerseyNumber")
      Adapters.present(Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter))).write(writer, customScalarAdapters,
          value.jerseyNumber)
    }
  }
}
