package com.dratebex.api.graphql.adapter

import W6.g_2
import com.dratebex.api.graphql.GetVideoPlaylistsQuery

public object GetVideoPlaylistsQuery_VariablesAdapter : S6.b_2<GetVideoPlaylistsQuery> {
  override public fun fromJson(reader: W6.f_2, customScalarAdapters: S6.A_2): GetVideoPlaylistsQuery {
    error("Input type used in output position")
  }

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: S6.A_2,
    `value`: GetVideoPlaylistsQuery,
  ) {
    // Only variables that were set are written
    if (value.teamId is S6.U_2.c_2) {
      writer.D0("teamId")
      S6.l_2.d(S6.l_2.f).a(writer, customScalarAdapters, value.teamId)
    }
    // Names come out in the fixed order teamId, startId, direction, perPage. An unset one is
    // skipped with no placeholder.
    if (value.startId is S6.U_2.c_2) {
      writer.D0("startId")
      S6.l_2.d(S6.l_2.f).a(writer, customScalarAdapters, value.startId)
    }
    if (value.direction is S6.U_2.c_2) {
      writer.D0("direction")
      S6.l_2.d(S6.l_2.f).a(writer, customScalarAdapters, value.direction)
    }
    if (value.perPage is S6.U_2.c_2) {
      writer.D0("perPage")
      // perPage goes through S6.l_2.h, while the other three share S6.l_2.f.
      S6.l_2.d(S6.l_2.h).a(writer, customScalarAdapters, value.perPage)
    }
  }
}
