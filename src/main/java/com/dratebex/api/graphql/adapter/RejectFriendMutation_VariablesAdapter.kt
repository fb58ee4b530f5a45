package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.RejectFriendMutation

object RejectFriendMutation_VariablesAdapter : b_2<RejectFriendMutation> {
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RejectFriendMutation {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RejectFriendMutation) {
      // The two variables are independent. Either, both or neither key may be written, and one
      // that isn't U_2.c_2 leaves its key out entirely.
      if (value.inviteToken is U_2.c_2) {
        writer.D0("inviteToken")
        l_2.d(l_2.f).a(writer, customScalarAdapters, value.inviteToken as U_2.c_2)
      }
      if (value.targetId is U_2.c_2) {
        writer.D0("targetId")
        l_2.d(l_2.f).a(writer, customScalarAdapters, value.targetId as U_2.c_2)
      }
    }
}
