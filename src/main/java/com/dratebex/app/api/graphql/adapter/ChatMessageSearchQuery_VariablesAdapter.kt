package com.dratebex.app.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.app.api.graphql.ChatMessageSearchQuery

object ChatMessageSearchQuery_VariablesAdapter :
    b_2<ChatMessageSearchQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      ChatMessageSearchQuery {
    // Variables are only serialized, so reading them back always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: ChatMessageSearchQuery,
  ) {
    // Always written, because searchString is non-null and required.
    writer.D0("searchString")
    l_2.a.toJson(writer, customScalarAdapters, value.searchString)
    // optional variables are only written when present
    if (value.perPage is U_2.c_2) {
      writer.D0("perPage")
      l_2.d(l_2.h).a(writer, customScalarAdapters, value.perPage)
    }
    // An absent value leaves the key out entirely rather than writing a JSON null.
    if (value.startChatMessageId is U_2.c_2) {
      writer.D0("startChatMessageId")
      l_2.d(l_2.f).a(writer, customScalarAdapters,
          value.startChatMessageId)
    }
  }
}
