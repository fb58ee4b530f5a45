package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.GetChatQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
)
public object GetChatQuery_VariablesAdapter : b_2<GetChatQuery> {
  public override fun fromJson(reader: f_2, customScalarAdapters:
      A_2): GetChatQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Every variable here is optional. With none set to U_2.c_2, no keys are written.
   */
  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: GetChatQuery
  ) {
    if (value.id is U_2.c_2) {
      writer.D0("id")
      l_2.d(l_2.f).a(writer,
          customScalarAdapters, value.id)
    }
    if (value.token is U_2.c_2) {
      writer.D0("token")
      l_2.d(l_2.f).a(writer,
          customScalarAdapters, value.token)
    }
    // limit and offset go through l_2.h, and the string-like variables go through l_2.f.
    if (value.limit is U_2.c_2) {
      writer.D0("limit")
      l_2.d(l_2.h).a(writer, customScalarAdapters,
          value.limit)
    }
    if (value.offset is U_2.c_2) {
      writer.D0("offset")
      l_2.d(l_2.h).a(writer, customScalarAdapters,
          value.offset)
    }
    if (value.lastMessageId is U_2.c_2) {
      writer.D0("lastMessageId")
      l_2.d(l_2.f).a(writer,
          customScalarAdapters, value.lastMessageId)
    }
  }
}
