package com.dratebex.app.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

object CompactImageFragmentImpl_ResponseAdapter {
  object CompactImageFragment : b_2<com.dratebex.app.api.graphql.fragment.CompactImageFragment> {
    /**
     * Each name's position is the branch number matched in fromJson. Reordering or inserting a
     * name without renumbering the branches puts values into the wrong fields.
     */
    val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("id", "transcodeType", "signedUrl", "viewUrl", "contentType", "fileSize", "width", "height")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.app.api.graphql.fragment.CompactImageFragment {
      var id: kotlin.String? = null
      var transcodeType: kotlin.String? = null
      var signedUrl: kotlin.String? = null
      var viewUrl: kotlin.String? = null
      var contentType: kotlin.String? = null
      var fileSize: kotlin.Int? = null
      var width: kotlin.Int? = null
      var height: kotlin.Int? = null

      // Any index other than 0 to 7 ends the loop, so a field whose key never appears stays null.
      // A repeated key overwrites the earlier value.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> id = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> transcodeType = l_2.f.fromJson(reader, customScalarAdapters)
          2 -> signedUrl = l_2.f.fromJson(reader, customScalarAdapters)
          3 -> viewUrl = l_2.f.fromJson(reader, customScalarAdapters)
          4 -> contentType = l_2.f.fromJson(reader, customScalarAdapters)
          5 -> fileSize = l_2.h.fromJson(reader, customScalarAdapters)
          6 -> width = l_2.h.fromJson(reader, customScalarAdapters)
          7 -> height = l_2.h.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.app.api.graphql.fragment.CompactImageFragment(
        id = id,
        transcodeType = transcodeType,
        signedUrl = signedUrl,
        viewUrl = viewUrl,
        contentType = contentType,
        fileSize = fileSize,
        width = width,
        height = height
      )
    }

    /**
     * Every key is written every time, in the same order as RESPONSE_NAMES, whatever its value and
     * even when it is null.
     */
    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: com.dratebex.app.api.graphql.fragment.CompactImageFragment) {
      writer.D0("id")
      l_2.f.toJson(writer, customScalarAdapters, value.id)
      writer.D0("transcodeType")
      l_2.f.toJson(writer, customScalarAdapters, value.transcodeType)
      writer.D0("signedUrl")
      l_2.f.toJson(writer, customScalarAdapters, value.signedUrl)
      writer.D0("viewUrl")
      l_2.f.toJson(writer, customScalarAdapters, value.viewUrl)
      writer.D0("contentType")
      l_2.f.toJson(writer, customScalarAdapters, value.contentType)
      writer.D0("fileSize")
      l_2.h.toJson(writer, customScalarAdapters, value.fileSize)
      writer.D0("width")
      l_2.h.toJson(writer, customScalarAdapters, value.width)
      writer.D0("height")
      l_2.h.toJson(writer, customScalarAdapters, value.height)
    }
  }
}
