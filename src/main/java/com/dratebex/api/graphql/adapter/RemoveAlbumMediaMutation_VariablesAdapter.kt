package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.RemoveAlbumMediaMutation

object RemoveAlbumMediaMutation_VariablesAdapter : b_2<RemoveAlbumMediaMutation> {
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RemoveAlbumMediaMutation {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RemoveAlbumMediaMutation) {
      // id and uploads are both sent on every call. Neither has the U_2.c_2 presence check used
      // for optional variables.
      writer.D0("id")
      l_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.D0("uploads")
      l_2.a(l_2.f).a(writer, customScalarAdapters, value.uploads)
    }
}
