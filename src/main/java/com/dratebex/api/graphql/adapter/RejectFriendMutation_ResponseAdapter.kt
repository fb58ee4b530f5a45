package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.RejectFriendMutation

object RejectFriendMutation_ResponseAdapter {
  object Data : b_2<RejectFriendMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("friendReject")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RejectFriendMutation.Data {
      // Left null when case 0 never fires, so the constructor gets null instead of the read
      // failing.
      var friendReject: String? = null

      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> friendReject = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RejectFriendMutation.Data(
        friendReject = friendReject
      )
    }

    /**
     * Writes the same single key that RESPONSE_NAMES lists, so fromJson can read back what this
     * writes.
     */
    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RejectFriendMutation.Data) {
      writer.D0("friendReject")
      l_2.f.toJson(writer, customScalarAdapters, value.friendReject)
    }
  }
}
