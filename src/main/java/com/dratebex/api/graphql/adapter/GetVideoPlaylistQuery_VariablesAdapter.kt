package com.dratebex.api.graphql.adapter

import W6.g_2
import com.dratebex.api.graphql.GetVideoPlaylistQuery

public object GetVideoPlaylistQuery_VariablesAdapter : S6.b_2<GetVideoPlaylistQuery> {
  override public fun fromJson(reader: W6.f_2, customScalarAdapters: S6.A_2): GetVideoPlaylistQuery {
    // Always throws IllegalStateException. This query's variables are only ever written, never
    // read back.
    error("Input type used in output position")
  }

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: S6.A_2,
    `value`: GetVideoPlaylistQuery,
  ) {
    writer.D0("id")
    S6.l_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
