package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.RecentFriendsQuery

object RecentFriendsQuery_VariablesAdapter : b_2<RecentFriendsQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RecentFriendsQuery {
      // Variables only go out: reading them back always throws, so no partial query object can be
      // built from JSON.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RecentFriendsQuery) {
      // Optional variables are only written when a value is present
      if (value.listLength is U_2.c_2) {
        writer.D0("listLength")
        l_2.d(l_2.h).a(writer, customScalarAdapters, value.listLength as U_2.c_2)
      }
    }
}
