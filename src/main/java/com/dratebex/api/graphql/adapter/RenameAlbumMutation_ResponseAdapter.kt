package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.RenameAlbumMutation

object RenameAlbumMutation_ResponseAdapter {
  object Data : b_2<RenameAlbumMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("albumRename")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RenameAlbumMutation.Data {
      // Left null when case 0 never fires, so a missing field still yields Data.
      var albumRename: String? = null

      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> albumRename = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RenameAlbumMutation.Data(
        albumRename = albumRename
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RenameAlbumMutation.Data) {
      // Writes the only key in RESPONSE_NAMES, so the output parses back through fromJson.
      writer.D0("albumRename")
      l_2.f.toJson(writer, customScalarAdapters, value.albumRename)
    }
  }
}
