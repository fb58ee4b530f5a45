/*
 * Writes TeamSignupCodeQuery's only variable, teamId, as a required JSON string, and throws if
 * asked to read variables.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamSignupCodeQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object TeamSignupCodeQuery_VariablesAdapter : Adapter<TeamSignupCodeQuery> {
  /**
   * There is no read path for these variables; each call throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamSignupCodeQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamSignupCodeQuery,
  ) {
    writer.name("teamId")
    // teamId uses the non-null StringAdapter, so the key and a string value are always written.
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
  }
}
