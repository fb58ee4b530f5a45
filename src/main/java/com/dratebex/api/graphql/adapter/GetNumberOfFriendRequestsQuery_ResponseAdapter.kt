/*
 * Reads and writes the data of a GetNumberOfFriendRequestsQuery response, which holds one nullable
 * number of friend requests. fromJson scans the object's keys for numberOfFriendRequests and
 * builds Data from what it found, and toJson writes that single key back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetNumberOfFriendRequestsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter

object GetNumberOfFriendRequestsQuery_ResponseAdapter {
  /**
   * @return
   * [GetNumberOfFriendRequestsQuery.Data] fields:
   *
   *  * [GetNumberOfFriendRequestsQuery.Data.numberOfFriendRequests]
   */
  object Data : Adapter<GetNumberOfFriendRequestsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "numberOfFriendRequests"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNumberOfFriendRequestsQuery.Data {
      var _numberOfFriendRequests: Int? = null

      // Exits on the first selectName result other than 0. An object without
      // numberOfFriendRequests and one with a JSON null there both give a null count.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _numberOfFriendRequests = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetNumberOfFriendRequestsQuery.Data(
          numberOfFriendRequests = _numberOfFriendRequests
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNumberOfFriendRequestsQuery.Data) {
      writer.name("numberOfFriendRequests")
      // A null count becomes "numberOfFriendRequests": null, never a missing key.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfFriendRequests)
    }
  }
}
