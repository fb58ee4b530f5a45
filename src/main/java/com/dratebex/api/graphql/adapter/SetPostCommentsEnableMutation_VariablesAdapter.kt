package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.SetPostCommentsEnableMutation

public object SetPostCommentsEnableMutation_VariablesAdapter : b_2<SetPostCommentsEnableMutation> {
  /**
   * Variables are only ever written; reading them back always throws IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetPostCommentsEnableMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: SetPostCommentsEnableMutation,
  ) {
    // Only a U_2.c_2 value writes the key; otherwise "postId" is left out entirely.
    if (value.postId is U_2.c_2) {
      writer.D0("postId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.postId)
    }

    if (value.enabled is U_2.c_2) {
      writer.D0("enabled")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.enabled)
    }
  }
}
