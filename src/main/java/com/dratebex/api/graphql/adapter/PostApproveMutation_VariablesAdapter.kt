package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.PostApproveMutation

object PostApproveMutation_VariablesAdapter : b_2<PostApproveMutation> {

  /**
   * Always throws, because variables are only serialized.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): PostApproveMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: A_2, value: PostApproveMutation) {
    // Only optional values that are present are written
    if (value.postId is U_2.c_2) {
      writer.D0("postId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.postId as U_2.c_2)
    }
    // Each key is checked on its own, so one, both or neither may be sent, including an empty set
    // of variables.
    if (value.teamId is U_2.c_2) {
      writer.D0("teamId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.teamId as U_2.c_2)
    }
  }
}
