/*
 * Converts the data object of the friend-request cancellation response between JSON and
 * FriendRequestCancelMutation.Data, which carries one nullable string field named friendCancel.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FriendRequestCancelMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object FriendRequestCancelMutation_ResponseAdapter {
  object Data : Adapter<FriendRequestCancelMutation.Data> {
    /**
     * selectName returns the position of a matching name in this list, so 0 maps to friendCancel.
     */
    val RESPONSE_NAMES: List<String> = listOf("friendCancel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendRequestCancelMutation.Data {
      var friendCancel: String? = null
      // Reading continues until selectName returns an index with no branch here, at which point
      // the loop breaks and the object is built.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> friendCancel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key is missing, friendCancel keeps its initial null, so a missing value and a JSON
      // null give the same Data.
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
      // A null friendCancel is still written, as an explicit JSON null under its name.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendCancel)
    }
  }
}
