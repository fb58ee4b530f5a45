package com.dratebex.api.graphql.adapter

import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.FriendRequestCancelMutation

object FriendRequestCancelMutation_ResponseAdapter {
  object Data : ResponseAdapter<FriendRequestCancelMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("friendCancel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendRequestCancelMutation.Data {
      var friendCancel: String? = null
      while (true) {
        // Only index 0 is a known key; any other result stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> friendCancel = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // friendCancel is null both when the server sent null and when the key never appeared, so
      // callers cannot tell these apart.
      return FriendRequestCancelMutation.Data(
        friendCancel = friendCancel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendRequestCancelMutation.Data
    ) {
      writer.name("friendCancel")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendCancel)
    }
  }
}
