package com.dratebex.api.graphql.adapter

import S6.l_2
import S6.A_2
import S6.U_2
import S6.b_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.GetNumberOfAlbumsQuery

object GetNumberOfAlbumsQuery_VariablesAdapter : b_2<GetNumberOfAlbumsQuery> {
  /**
   * Variables only go out in requests. Reading them back always throws.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): GetNumberOfAlbumsQuery {
    throw Exception("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: GetNumberOfAlbumsQuery) {
    // ownerId is sent only when it is a U_2.c_2. ownerType is always sent.
    if (value.ownerId is U_2.c_2) {
      writer.D0("ownerId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.ownerId)
    }
    writer.D0("ownerType")
    l_2.a.toJson(writer, customScalarAdapters, value.ownerType)
  }
}
