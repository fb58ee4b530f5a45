package com.dratebex.api.graphql.adapter

import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.FriendCreateMutation

object FriendCreateMutation_ResponseAdapter {
  object Data : ResponseAdapter<FriendCreateMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("friendCreate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendCreateMutation.Data {
      // Stays null when the key is missing, so a missing field and a JSON null look the same to
      // callers.
      var friendCreate: String? = null
      while (true) {
        // selectName gives the index of a known key; any other result ends the loop, so keys after
        // an unrecognised one are not read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> friendCreate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FriendCreateMutation.Data(
        friendCreate = friendCreate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendCreateMutation.Data
    ) {
      writer.name("friendCreate")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendCreate)
    }
  }
}
