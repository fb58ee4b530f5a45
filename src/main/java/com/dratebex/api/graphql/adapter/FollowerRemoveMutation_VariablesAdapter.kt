package com.dratebex.api.graphql.adapter

import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.Optional
import graphql.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.FollowerRemoveMutation

object FollowerRemoveMutation_VariablesAdapter : ResponseAdapter<FollowerRemoveMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowerRemoveMutation {
    // Variables are only ever written, never parsed back.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FollowerRemoveMutation
  ) {
    writer.name("communityId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.communityId)
    // An absent userId writes no key at all, while Optional.Present(null) still writes "userId"
    // with an explicit null.
    if (value.userId is Optional.Present) {
      writer.name("userId")
      Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
