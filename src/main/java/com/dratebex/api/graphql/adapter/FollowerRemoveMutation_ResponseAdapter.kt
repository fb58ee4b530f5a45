/*
 * Converts FollowerRemoveMutation's data between JSON and Data, which holds one nullable String,
 * followerRemove, under the key of the same name.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FollowerRemoveMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FollowerRemoveMutation_ResponseAdapter {
  /**
   * @see FollowerRemoveMutation.Data
   */
  object Data : Adapter<FollowerRemoveMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("followerRemove")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FollowerRemoveMutation.Data {
      var _followerRemove: String? = null
      // Keys are read until selectName returns anything other than 0. The match is index 0 because
      // followerRemove is the only entry in RESPONSE_NAMES, and a missing key leaves the value
      // null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _followerRemove = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FollowerRemoveMutation.Data(
        followerRemove = _followerRemove
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FollowerRemoveMutation.Data
    ) {
      // The key is always written, with JSON null when followerRemove is null.
      writer.name("followerRemove")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.followerRemove)
    }
  }
}
