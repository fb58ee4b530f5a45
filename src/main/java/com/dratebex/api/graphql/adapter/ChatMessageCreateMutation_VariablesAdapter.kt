package com.dratebex.api.graphql.adapter

import A0.t0_2

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.ChatMessageCreateMutation

public object ChatMessageCreateMutation_VariablesAdapter : b_2<ChatMessageCreateMutation> {
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      ChatMessageCreateMutation {
    // Variables are only written; reading them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: ChatMessageCreateMutation,
  ) {
    // token is always written; the four fields below are optional.
    writer.D0("token")
    l_2.a.toJson(writer, customScalarAdapters, value.token)

    // Each optional field is written only when it is a U_2.c_2, so any other value leaves no key
    // in the output.
    if (value.message is U_2.c_2) {
      writer.D0("message")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.message)
    }
    if (value.uploadIds is U_2.c_2) {
      writer.D0("uploadIds")
      t0_2.g(l_2.f).a(writer, customScalarAdapters, value.uploadIds)
    }
    if (value.notify is U_2.c_2) {
      writer.D0("notify")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.notify)
    }
    if (value.uploadFromShared is U_2.c_2) {
      writer.D0("uploadFromShared")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.uploadFromShared)
    }
  }
}
