package com.dratebex.api.graphql.adapter

import apolloapi.Adapter
import apolloapi.Adapters
import apolloapi.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import com.dratebex.api.graphql.NumberOfFriendRequestsQuery

public object NumberOfFriendRequestsQuery_ResponseAdapter {
  public object Data : Adapter<NumberOfFriendRequestsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("numberOfFriendRequests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NumberOfFriendRequestsQuery.Data {
      var numberOfFriendRequests: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> numberOfFriendRequests =
              Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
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
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfFriendRequests)
    }
  }
}
