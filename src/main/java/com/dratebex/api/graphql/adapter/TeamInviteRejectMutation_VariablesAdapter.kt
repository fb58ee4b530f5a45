package com.dratebex.api.graphql.adapter

import S6.Adapters
import S6.CustomScalarAdapters
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.TeamInviteRejectMutation

public object TeamInviteRejectMutation_VariablesAdapter : ResponseAdapter<TeamInviteRejectMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamInviteRejectMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamInviteRejectMutation,
  ) {
    writer.name("confirmToken")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.confirmToken)
  }
}
