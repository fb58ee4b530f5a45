package com.dratebex.api.graphql.adapter

import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.FriendCreateMutation

object FriendCreateMutation_VariablesAdapter : ResponseAdapter<FriendCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendCreateMutation {
    // Variables are write-only here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FriendCreateMutation
  ) {
    // friendId is required: it is always written with the non-null adapter, with no Optional
    // check.
    writer.name("friendId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.friendId)
  }
}
