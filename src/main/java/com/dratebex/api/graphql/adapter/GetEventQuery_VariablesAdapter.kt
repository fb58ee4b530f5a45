package com.dratebex.api.graphql.adapter

import Lb.c3_2

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.GetEventQuery

object GetEventQuery_VariablesAdapter : b_2<GetEventQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      GetEventQuery {
    // Always throws; only toJson produces anything here.
    throw c3_2.g(reader, "reader", customScalarAdapters, "customScalarAdapters",
      "Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    value: GetEventQuery
  ) {
    // id is written every time, with no presence check.
    writer.D0("id")
    l_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
