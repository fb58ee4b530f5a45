package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.SetPostPinMutation

public object SetPostPinMutation_VariablesAdapter : b_2<SetPostPinMutation> {
  /**
   * Always throws, because this adapter only serializes variables.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetPostPinMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: SetPostPinMutation,
  ) {
    // postId is always written; isPinned below is written only when it is a U_2.c_2.
    writer.D0("postId")
    l_2.a.toJson(writer, customScalarAdapters, value.postId)

    if (value.isPinned is U_2.c_2) {
      writer.D0("isPinned")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.isPinned)
    }
  }
}
