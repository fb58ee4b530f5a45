package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.TeamNewSignupCodeMutation

public object TeamNewSignupCodeMutation_VariablesAdapter : ResponseAdapter<TeamNewSignupCodeMutation> {
  /**
   * Variables only go out in requests, so reading them back always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamNewSignupCodeMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamNewSignupCodeMutation,
  ) {
    // teamId is the sole variable and is always written.
    writer.name("teamId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
  }
}
