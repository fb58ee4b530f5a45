package com.dratebex.app.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.app.api.graphql.EventSearchQuery

object EventSearchQuery_VariablesAdapter :
    b_2<EventSearchQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      EventSearchQuery {
    // This adapter only writes query variables; parsing them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: EventSearchQuery,
  ) {
    // searchString is required, so it is written unconditionally.
    writer.D0("searchString")
    l_2.a.toJson(writer, customScalarAdapters, value.searchString)
    // optional variables are only written when present
    if (value.perPage is U_2.c_2) {
      writer.D0("perPage")
      l_2.d(l_2.h).a(writer, customScalarAdapters, value.perPage)
    }
    // When not U_2.c_2, startEventId is omitted, not sent as null.
    if (value.startEventId is U_2.c_2) {
      writer.D0("startEventId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.startEventId)
    }
  }
}
