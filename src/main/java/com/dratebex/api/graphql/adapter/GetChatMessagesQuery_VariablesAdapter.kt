package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.GetChatMessagesQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
)
public object GetChatMessagesQuery_VariablesAdapter :
    b_2<GetChatMessagesQuery> {
  /**
   * These variables are only ever written, so reading them always throws.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters:
      A_2): GetChatMessagesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: GetChatMessagesQuery
  ) {
    // chatId is written on every call. The four variables below are written only when they are
    // U_2.c_2.
    writer.D0("chatId")
    l_2.a.toJson(writer, customScalarAdapters, value.chatId)
    // Any other U_2 value leaves the key out of the written object altogether.
    if (value.firstMessageId is U_2.c_2) {
      writer.D0("firstMessageId")
      l_2.d(l_2.f).a(writer,
          customScalarAdapters, value.firstMessageId)
    }
    if (value.dateUserAdded is U_2.c_2) {
      writer.D0("dateUserAdded")
      l_2.d(l_2.f).a(writer,
          customScalarAdapters, value.dateUserAdded)
    }
    if (value.direction is U_2.c_2) {
      writer.D0("direction")
      l_2.d(l_2.f).a(writer,
          customScalarAdapters, value.direction)
    }
    if (value.includeFirstMessage is U_2.c_2) {
      writer.D0("includeFirstMessage")
      l_2.d(l_2.i).a(writer,
          customScalarAdapters, value.includeFirstMessage)
    }
  }
}
