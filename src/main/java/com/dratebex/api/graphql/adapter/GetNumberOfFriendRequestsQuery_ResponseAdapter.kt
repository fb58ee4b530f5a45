package com.dratebex.api.graphql.adapter

import S6.l_2
import S6.A_2
import S6.b_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.GetNumberOfFriendRequestsQuery

object GetNumberOfFriendRequestsQuery_ResponseAdapter {
  /**
   * @return
   * [GetNumberOfFriendRequestsQuery.Data] fields:
   *
   *  * [GetNumberOfFriendRequestsQuery.Data.numberOfFriendRequests]
   */
  object Data : b_2<GetNumberOfFriendRequestsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "numberOfFriendRequests"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): GetNumberOfFriendRequestsQuery.Data {
      var _numberOfFriendRequests: Int? = null

      // The loop stops at the first result of t0 other than 0. If "numberOfFriendRequests" never
      // matches, the count stays null, so a missing field is not an error.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _numberOfFriendRequests = l_2.h.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetNumberOfFriendRequestsQuery.Data(
          numberOfFriendRequests = _numberOfFriendRequests
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: GetNumberOfFriendRequestsQuery.Data) {
      // The key is always written, even when numberOfFriendRequests is null.
      writer.D0("numberOfFriendRequests")
      l_2.h.toJson(writer, customScalarAdapters, value.numberOfFriendRequests)
    }
  }
}
