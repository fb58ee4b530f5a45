package com.dratebex.api.graphql.adapter

import S6.l_2
import S6.A_2
import S6.U_2
import S6.b_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.GetMediaQuery

object GetMediaQuery_VariablesAdapter : b_2<GetMediaQuery> {
  /**
   * Variables only go out in requests. Reading them back always throws.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): GetMediaQuery {
    throw Exception("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: GetMediaQuery) {
    // ownerId is written only when it is a U_2.c_2. Otherwise its key is left out rather than
    // written as null.
    if (value.ownerId is U_2.c_2) {
      writer.D0("ownerId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.ownerId)
    }
    // contentType, ownerType, perPage and page are always written.
    writer.D0("contentType")
    l_2.a.toJson(writer, customScalarAdapters, value.contentType)
    if (value.clientType is U_2.c_2) {
      writer.D0("clientType")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.clientType)
    }
    writer.D0("ownerType")
    l_2.a.toJson(writer, customScalarAdapters, value.ownerType)
    writer.D0("perPage")
    l_2.b.toJson(writer, customScalarAdapters, value.perPage)
    writer.D0("page")
    l_2.b.toJson(writer, customScalarAdapters, value.page)
  }
}
