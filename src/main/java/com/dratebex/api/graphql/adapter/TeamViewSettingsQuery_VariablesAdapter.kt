/*
 * Serializes the teamId variable of TeamViewSettingsQuery into request JSON; the reverse direction
 * throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamViewSettingsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

// @formatter:off
public object TeamViewSettingsQuery_VariablesAdapter :
    Adapter<TeamViewSettingsQuery> {
  /**
   * Reading is never valid for variables, so this fails at once with IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamViewSettingsQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamViewSettingsQuery
  ) {
    // This is written with no presence check because teamId is not Optional; for example, teamId
    // "t1" becomes "teamId": "t1".
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.teamId)
  }
}
