package com.dratebex.api.graphql.adapter

import apollo.Adapter
import apollo.CustomScalarAdapters
import apollo.NullableStringAdapter
import apollo.Optional
import apollo.StringAdapter
import apollo.present
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.FollowerAddMutation

object FollowerAddMutation_VariablesAdapter : Adapter<FollowerAddMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowerAddMutation {
    // Variables are only written to the server, so reading them is an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: 
com.dratebex.api.graphql.FollowerAddMutation
  ) {
    // communityId is required, so it is always written, with the non-null StringAdapter.
    writer.name("communityId")
    StringAdapter.toJson(writer, customScalarAdapters, value.communityId)
    // userId and adminRole are omitted when absent. Present(null) sends an explicit null instead.
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.userId
          as Optional.Present))
    }
    if (value.adminRole is Optional.Present) {
      writer.name("adminRole")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.adminRole
          as Optional.Present))
    }
  }
}
