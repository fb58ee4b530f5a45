package com.dratebex.api.graphql.adapter

import S6.l_2
import S6.A_2
import S6.U_2
import S6.b_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.GetNumberOfAlertsQuery

object GetNumberOfAlertsQuery_VariablesAdapter : b_2<GetNumberOfAlertsQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): GetNumberOfAlertsQuery {
    // Variables only go out in requests. Reading them back always throws.
    throw Exception("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: GetNumberOfAlertsQuery) {
    // Each of these four fields is written only when it is a U_2.c_2. If none are, the object is
    // left with no keys at all.
    if (value.notificationsOnly is U_2.c_2) {
      writer.D0("notificationsOnly")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.notificationsOnly)
    }
    if (value.includeFriendRequests is U_2.c_2) {
      writer.D0("includeFriendRequests")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.includeFriendRequests)
    }
    if (value.asOfDate is U_2.c_2) {
      writer.D0("asOfDate")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.asOfDate)
    }
    if (value.rememberLastAsOfDate is U_2.c_2) {
      writer.D0("rememberLastAsOfDate")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.rememberLastAsOfDate)
    }
  }
}
