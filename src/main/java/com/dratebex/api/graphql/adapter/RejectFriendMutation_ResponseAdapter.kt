/*
 * Reads the friendReject mutation result, a nullable string, from the response data object into
 * RejectFriendMutation.Data. toJson writes it back under the same single key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RejectFriendMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object RejectFriendMutation_ResponseAdapter {
  object Data : Adapter<RejectFriendMutation.Data> {
    /**
     * Index 0 in this list is the only name selectName can match here.
     */
    val RESPONSE_NAMES: List<String> = listOf("friendReject")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectFriendMutation.Data {
      var friendReject: String? = null

      // The loop runs until selectName returns something other than 0. A response that lacks
      // friendReject therefore produces Data with a null value.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> friendReject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RejectFriendMutation.Data(
        friendReject = friendReject
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectFriendMutation.Data) {
      writer.name("friendReject")
      // NullableStringAdapter writes null as a JSON null instead of skipping the key.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendReject)
    }
  }
}
