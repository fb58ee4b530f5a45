/*
 * Converts the data object of the friend-creation mutation response between JSON and
 * FriendCreateMutation.Data, whose single field is a nullable string.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FriendCreateMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object FriendCreateMutation_ResponseAdapter {
  object Data : Adapter<FriendCreateMutation.Data> {
    /**
     * A name's position in this list is the index selectName returns for it, so 0 stands for
     * friendCreate.
     */
    val RESPONSE_NAMES: List<String> = listOf("friendCreate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendCreateMutation.Data {
      var friendCreate: String? = null
      // The loop keeps reading names until selectName returns an index with no branch here, which
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> friendCreate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If friendCreate never appeared in the JSON, it stays null, the same result as an explicit
      // JSON null.
      return FriendCreateMutation.Data(
        friendCreate = friendCreate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendCreateMutation.Data
    ) {
      // Both the name and the value are always written, so a null field is written as
      // "friendCreate": null rather than being omitted.
      writer.name("friendCreate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendCreate)
    }
  }
}
