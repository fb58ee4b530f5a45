package com.dratebex.api.graphql.adapter

import S6.l_2
import S6.A_2
import S6.b_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.GetNumberOfAlbumsQuery

object GetNumberOfAlbumsQuery_ResponseAdapter {
  /**
   * @return
   * [GetNumberOfAlbumsQuery.Data] fields:
   *
   *  * [GetNumberOfAlbumsQuery.Data.numberOfAlbums]
   */
  object Data : b_2<GetNumberOfAlbumsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "numberOfAlbums"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): GetNumberOfAlbumsQuery.Data {
      var _numberOfAlbums: Int? = null

      // The loop stops at the first result of t0 other than 0. If "numberOfAlbums" never matches,
      // numberOfAlbums stays null instead of failing.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _numberOfAlbums = l_2.h.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetNumberOfAlbumsQuery.Data(
          numberOfAlbums = _numberOfAlbums
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: GetNumberOfAlbumsQuery.Data) {
      // The key is always written, even when numberOfAlbums is null.
      writer.D0("numberOfAlbums")
      l_2.h.toJson(writer, customScalarAdapters, value.numberOfAlbums)
    }
  }
}
