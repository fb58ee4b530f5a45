package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.PostSearchQuery

object PostSearchQuery_VariablesAdapter : b_2<PostSearchQuery> {

  /**
   * Reading variables is unsupported, so any call throws IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): PostSearchQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * searchString is always written. The remaining keys follow in this fixed order and may each be
   * absent.
   */
  override fun toJson(writer: g_2, customScalarAdapters: A_2, value: PostSearchQuery) {
    writer.D0("searchString")
    l_2.a.toJson(writer, customScalarAdapters, value.searchString)
    // Only optional values that are present are written
    if (value.perPage is U_2.c_2) {
      writer.D0("perPage")
      l_2.d(l_2.h).a(writer, customScalarAdapters, value.perPage as U_2.c_2)
    }
    // page is judged on its own, so it can be sent without perPage and the other way round.
    if (value.page is U_2.c_2) {
      writer.D0("page")
      l_2.d(l_2.h).a(writer, customScalarAdapters, value.page as U_2.c_2)
    }
    if (value.startPostId is U_2.c_2) {
      writer.D0("startPostId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.startPostId as U_2.c_2)
    }
  }
}
