package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.CanFriendUserQuery

public object CanFriendUserQuery_VariablesAdapter : b_2<CanFriendUserQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      CanFriendUserQuery {
    // These variables are only ever written; any attempt to read them throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: CanFriendUserQuery,
  ) {
    // targetUserId is written every time, with no presence check.
    writer.D0("targetUserId")
    l_2.a.toJson(writer, customScalarAdapters, value.targetUserId)
  }
}
