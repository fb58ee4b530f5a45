package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.RemoveAlbumMediaMutation

object RemoveAlbumMediaMutation_ResponseAdapter {
  object Data : b_2<RemoveAlbumMediaMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("albumMediaRemove")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RemoveAlbumMediaMutation.Data {
      // Null unless case 0 is hit. Data is still returned when the field is absent.
      var albumMediaRemove: String? = null

      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> albumMediaRemove = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RemoveAlbumMediaMutation.Data(
        albumMediaRemove = albumMediaRemove
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RemoveAlbumMediaMutation.Data) {
      // The key must match RESPONSE_NAMES so that fromJson can read back what this writes.
      writer.D0("albumMediaRemove")
      l_2.f.toJson(writer, customScalarAdapters, value.albumMediaRemove)
    }
  }
}
