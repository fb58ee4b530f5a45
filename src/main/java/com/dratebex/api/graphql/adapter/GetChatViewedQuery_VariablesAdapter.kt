package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.GetChatViewedQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
)
public object GetChatViewedQuery_VariablesAdapter : b_2<GetChatViewedQuery> {
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      GetChatViewedQuery {
    // Variables are write-only, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: GetChatViewedQuery
  ) {
    // id and token are each written only when they are U_2.c_2. If neither is, nothing is written.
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
  }
}
