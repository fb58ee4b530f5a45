/*
 * Writes the join-by-code mutation's variables, signupCode and then role, as JSON; fromJson throws
 * IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamJoinByCodeMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object TeamJoinByCodeMutation_VariablesAdapter : Adapter<TeamJoinByCodeMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamJoinByCodeMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamJoinByCodeMutation,
  ) {
    // Both variables are non-null Strings, so each is written unconditionally with no Optional
    // check.
    writer.name("signupCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.signupCode)
    writer.name("role")
    StringAdapter.toJson(writer, customScalarAdapters, value.role)
  }
}
