package com.dratebex.api.graphql.adapter

import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.FriendRequestCancelMutation

object FriendRequestCancelMutation_VariablesAdapter : ResponseAdapter<FriendRequestCancelMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendRequestCancelMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FriendRequestCancelMutation
  ) {
    // A single required friendId, written unconditionally, so a value must always be supplied.
    writer.name("friendId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.friendId)
  }
}
