/*
 * Serializes the TeamSetCalendarColorMutation variables as JSON and never deserializes them. Both
 * teamId and hexColor are required strings, and both are always written in that order.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamSetCalendarColorMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object TeamSetCalendarColorMutation_VariablesAdapter : Adapter<TeamSetCalendarColorMutation> {
  /**
   * Reading is unsupported, so every call throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamSetCalendarColorMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamSetCalendarColorMutation,
  ) {
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    writer.name("hexColor")
    // hexColor goes through StringAdapter, which is passed straight through with no format check
    // here.
    StringAdapter.toJson(writer, customScalarAdapters, value.hexColor)
  }
}
