package com.dratebex.api.graphql.adapter

import util.AdapterUtils
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.TeamMemberSetAliasMutation

public object TeamMemberSetAliasMutation_VariablesAdapter : ResponseAdapter<TeamMemberSetAliasMutation> {
  /**
   * Variables are write-only; reading them back always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamMemberSetAliasMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamMemberSetAliasMutation,
  ) {
    // teamId is required and always written. Each of the three name fields below is left out when
    // Absent and written as null when Present(null).
    writer.name("teamId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    if (value.aliasFirstName is Optional.Present) {
      writer.name("aliasFirstName")
      Adapters.present(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.aliasFirstName)
    }
    if (value.aliasLastName is Optional.Present) {
      writer.name("aliasLastName")
      Adapters.present(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.aliasLastName)
    }
    if (value.aliases is Optional.Present) {
      writer.name("aliases")
      AdapterUtils.presentAdapter(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.aliases)
    }
  }
}
