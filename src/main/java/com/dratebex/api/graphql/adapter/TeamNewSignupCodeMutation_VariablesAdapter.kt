/*
 * Writes the single required variable of TeamNewSignupCodeMutation, teamId, as a JSON string, and
 * rejects any attempt to read variables back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamNewSignupCodeMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object TeamNewSignupCodeMutation_VariablesAdapter : Adapter<TeamNewSignupCodeMutation> {
  /**
   * Every call throws IllegalStateException, so this adapter can only serialize.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamNewSignupCodeMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamNewSignupCodeMutation,
  ) {
    // teamId goes through the non-null StringAdapter, so it is always sent as a string value.
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
  }
}
