package com.dratebex.api.graphql.adapter

import Lb.c3_2

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.GetChatsQuery

object GetChatsQuery_VariablesAdapter : b_2<GetChatsQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      GetChatsQuery {
    // Always throws, because these variables are only ever written, never read.
    throw c3_2.g(reader, "reader", customScalarAdapters, "customScalarAdapters",
      "Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    value: GetChatsQuery
  ) {
    // Each variable is written only when its value is a U_2.c_2. Any other value leaves out both
    // the key and its value, so the variable is absent rather than null.
    if (value.teamId is U_2.c_2) {
      writer.D0("teamId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.teamId as U_2.c_2)
    }
    if (value.loadAll is U_2.c_2) {
      writer.D0("loadAll")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.loadAll as U_2.c_2)
    }
    if (value.startingChatId is U_2.c_2) {
      writer.D0("startingChatId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.startingChatId as U_2.c_2)
    }
    if (value.direction is U_2.c_2) {
      writer.D0("direction")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.direction as U_2.c_2)
    }
    if (value.limit is U_2.c_2) {
      writer.D0("limit")
      l_2.d(l_2.h).a(writer, customScalarAdapters, value.limit as U_2.c_2)
    }
    if (value.includeDeactivatedUsers is U_2.c_2) {
      writer.D0("includeDeactivatedUsers")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.includeDeactivatedUsers as U_2.c_2)
    }
  }
}
