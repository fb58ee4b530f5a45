package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.AddAlbumMediaMutation

public object AddAlbumMediaMutation_VariablesAdapter : b_2<AddAlbumMediaMutation> {
  public override fun fromJson(reader: f_2,
      customScalarAdapters: A_2): AddAlbumMediaMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: AddAlbumMediaMutation
  ) {
    // Both id and uploads are always written. Unlike the team file variables, neither is guarded
    // by a U_2.c_2 check.
    writer.D0("id")
    l_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.D0("uploads")
    l_2.a(l_2.f).a(writer, customScalarAdapters, value.uploads)
  }
}
