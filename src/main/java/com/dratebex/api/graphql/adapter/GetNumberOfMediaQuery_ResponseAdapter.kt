package com.dratebex.api.graphql.adapter

import S6.l_2
import S6.A_2
import S6.b_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.GetNumberOfMediaQuery

object GetNumberOfMediaQuery_ResponseAdapter {
  /**
   * @return
   * [GetNumberOfMediaQuery.Data] fields:
   *
   *  * [GetNumberOfMediaQuery.Data.numberOfMedia]
   */
  object Data : b_2<GetNumberOfMediaQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "numberOfMedia"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): GetNumberOfMediaQuery.Data {
      var _numberOfMedia: Int? = null

      // The loop stops at the first result of t0 other than 0. If "numberOfMedia" never matches,
      // numberOfMedia stays null instead of failing.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _numberOfMedia = l_2.h.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetNumberOfMediaQuery.Data(
          numberOfMedia = _numberOfMedia
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: GetNumberOfMediaQuery.Data) {
      // The key is always written, even when numberOfMedia is null.
      writer.D0("numberOfMedia")
      l_2.h.toJson(writer, customScalarAdapters, value.numberOfMedia)
    }
  }
}
