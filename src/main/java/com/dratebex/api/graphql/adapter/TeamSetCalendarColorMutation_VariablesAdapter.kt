package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.TeamSetCalendarColorMutation

public object TeamSetCalendarColorMutation_VariablesAdapter : ResponseAdapter<TeamSetCalendarColorMutation> {
  /**
   * Variables are write-only; reading them back always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamSetCalendarColorMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamSetCalendarColorMutation,
  ) {
    // Both variables are required and always written. hexColor passes through as given, with no
    // format check here.
    writer.name("teamId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    writer.name("hexColor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.hexColor)
  }
}
