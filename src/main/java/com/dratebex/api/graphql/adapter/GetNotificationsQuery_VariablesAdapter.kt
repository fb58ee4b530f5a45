package com.dratebex.api.graphql.adapter

import S6.l_2
import S6.A_2
import S6.U_2
import S6.b_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.GetNotificationsQuery

object GetNotificationsQuery_VariablesAdapter : b_2<GetNotificationsQuery> {
  /**
   * Variables only go out in requests. Reading them back always throws.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): GetNotificationsQuery {
    throw Exception("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: GetNotificationsQuery) {
    // perPage and page are always written. notificationsOnly is written only when it is a U_2.c_2;
    // otherwise its key is omitted.
    writer.D0("perPage")
    l_2.b.toJson(writer, customScalarAdapters, value.perPage)
    writer.D0("page")
    l_2.b.toJson(writer, customScalarAdapters, value.page)
    if (value.notificationsOnly is U_2.c_2) {
      writer.D0("notificationsOnly")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.notificationsOnly)
    }
  }
}
