/*
 * Converts FollowerAddMutation's data between JSON and Data, whose only field, followerAdd, is a
 * nullable String stored under the key of the same name.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FollowerAddMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FollowerAddMutation_ResponseAdapter {
  /**
   * @see FollowerAddMutation.Data
   */
  object Data : Adapter<FollowerAddMutation.Data> {
    /**
     * The when in fromJson maps index 0 of this list to followerAdd, so the list order must match
     * its branches.
     */
    val RESPONSE_NAMES = listOf<String>("followerAdd")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FollowerAddMutation.Data {
      var _followerAdd: String? = null
      // The loop ends at the first selectName result other than 0. A missing key leaves
      // followerAdd null, and a repeated one keeps the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _followerAdd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FollowerAddMutation.Data(
        followerAdd = _followerAdd
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FollowerAddMutation.Data
    ) {
      writer.name("followerAdd")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.followerAdd)
    }
  }
}
