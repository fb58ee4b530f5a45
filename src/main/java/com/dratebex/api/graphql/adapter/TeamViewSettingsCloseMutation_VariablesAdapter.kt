/*
 * Writes the single required teamId variable of TeamViewSettingsCloseMutation as JSON; parsing
 * variables is not supported.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamViewSettingsCloseMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

// @formatter:off
public object TeamViewSettingsCloseMutation_VariablesAdapter :
    Adapter<TeamViewSettingsCloseMutation> {
  /**
   * This throws on every call, because variables are only sent, never read.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamViewSettingsCloseMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamViewSettingsCloseMutation
  ) {
    // teamId is not Optional, so it is written unconditionally with the non-null StringAdapter
    // rather than behind a presence check.
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.teamId)
  }
}
