/*
 * Converts the numberOfFriendRequests query's response object to and from
 * NumberOfFriendRequestsQuery.Data, which holds one nullable Int. It reads and writes only the
 * field, inside an object whose start and end the caller handles.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.NumberOfFriendRequestsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter

public object NumberOfFriendRequestsQuery_ResponseAdapter {
  public object Data : Adapter<NumberOfFriendRequestsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("numberOfFriendRequests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NumberOfFriendRequestsQuery.Data {
      var numberOfFriendRequests: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName returns 0 only for "numberOfFriendRequests"; an entry such as
          // "numberOfFriendRequests": 3 sets the count to 3, and a JSON null leaves it null.
          0 -> numberOfFriendRequests =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NumberOfFriendRequestsQuery.Data(
        numberOfFriendRequests = numberOfFriendRequests
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NumberOfFriendRequestsQuery.Data
    ) {
      writer.name("numberOfFriendRequests")
      // A null count is written as an explicit JSON null and is not omitted.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfFriendRequests)
    }
  }
}
