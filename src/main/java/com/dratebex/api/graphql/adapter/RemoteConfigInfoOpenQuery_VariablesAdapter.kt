package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.RemoteConfigInfoOpenQuery

object RemoteConfigInfoOpenQuery_VariablesAdapter : b_2<RemoteConfigInfoOpenQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RemoteConfigInfoOpenQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RemoteConfigInfoOpenQuery) {
      // featureId is written on every call, with no presence check like the optional variables in
      // other adapters.
      writer.D0("featureId")
      l_2.a.toJson(writer, customScalarAdapters, value.featureId)
    }
}
