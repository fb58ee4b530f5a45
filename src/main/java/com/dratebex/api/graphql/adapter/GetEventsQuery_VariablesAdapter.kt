package com.dratebex.api.graphql.adapter

import Lb.c3_2

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.GetEventsQuery

object GetEventsQuery_VariablesAdapter : b_2<GetEventsQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      GetEventsQuery {
    // Always throws, because variables are only written.
    throw c3_2.g(reader, "reader", customScalarAdapters, "customScalarAdapters",
      "Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    value: GetEventsQuery
  ) {
    // startDate, endDate and teamIds are always written, each key followed at once by its value.
    writer.D0("startDate")
    l_2.a.toJson(writer, customScalarAdapters, value.startDate)
    writer.D0("endDate")
    l_2.a.toJson(writer, customScalarAdapters, value.endDate)
    writer.D0("teamIds")
    l_2.a(l_2.f).a(writer, customScalarAdapters, value.teamIds)
    // From here on, each entry is written only when its value is a U_2.c_2. Otherwise both the key
    // and the value are left out.
    if (value.includeDeactivatedUsers is U_2.c_2) {
      writer.D0("includeDeactivatedUsers")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.includeDeactivatedUsers as U_2.c_2)
    }
    if (value.summaryOnly is U_2.c_2) {
      writer.D0("summaryOnly")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.summaryOnly as U_2.c_2)
    }
    if (value.perPage is U_2.c_2) {
      writer.D0("perPage")
      l_2.d(l_2.h).a(writer, customScalarAdapters, value.perPage as U_2.c_2)
    }
    if (value.page is U_2.c_2) {
      writer.D0("page")
      l_2.d(l_2.h).a(writer, customScalarAdapters, value.page as U_2.c_2)
    }
  }
}
