package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.SetPostViewedMutation

public object SetPostViewedMutation_VariablesAdapter : b_2<SetPostViewedMutation> {
  /**
   * Reading variables is unsupported and always throws.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetPostViewedMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: SetPostViewedMutation,
  ) {
    // postId is the only variable and is always written, with no U_2 check.
    writer.D0("postId")
    l_2.a.toJson(writer, customScalarAdapters, value.postId)
  }
}
