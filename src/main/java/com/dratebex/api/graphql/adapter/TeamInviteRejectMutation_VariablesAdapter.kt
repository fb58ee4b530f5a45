/*
 * Writes the invite-reject mutation's single confirmToken variable as JSON; fromJson throws
 * IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamInviteRejectMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object TeamInviteRejectMutation_VariablesAdapter : Adapter<TeamInviteRejectMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamInviteRejectMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamInviteRejectMutation,
  ) {
    // confirmToken is a non-null String, so it is written unconditionally with no Optional check.
    writer.name("confirmToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.confirmToken)
  }
}
