package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.RemovePostMutation

object RemovePostMutation_VariablesAdapter : b_2<RemovePostMutation> {
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RemovePostMutation {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RemovePostMutation) {
      // postId is always written. reasonCode is written only when it is U_2.c_2, so without it the
      // key is left out.
      writer.D0("postId")
      l_2.a.toJson(writer, customScalarAdapters, value.postId)
      if (value.reasonCode is U_2.c_2) {
        writer.D0("reasonCode")
        l_2.d(l_2.f).a(writer, customScalarAdapters, value.reasonCode as U_2.c_2)
      }
    }
}
