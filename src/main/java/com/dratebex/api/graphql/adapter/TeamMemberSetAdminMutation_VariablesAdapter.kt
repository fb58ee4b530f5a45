package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.TeamMemberSetAdminMutation

public object TeamMemberSetAdminMutation_VariablesAdapter : ResponseAdapter<TeamMemberSetAdminMutation> {
  /**
   * Variables are only written into requests; reading them back always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamMemberSetAdminMutation
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamMemberSetAdminMutation,
  ) {
    writer.name("teamId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    writer.name("userId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    // Absent leaves the key out of the JSON entirely instead of writing null.
    if (value.isAdmin is Optional.Present) {
      writer.name("isAdmin")
      Adapters.present(Adapters.BooleanAdapter).write(writer, customScalarAdapters, value.isAdmin)
    }
    // Present(null) is allowed here and writes an explicit null, unlike isAdmin.
    if (value.adminRole is Optional.Present) {
      writer.name("adminRole")
      Adapters.present(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.adminRole)
    }
  }
}
