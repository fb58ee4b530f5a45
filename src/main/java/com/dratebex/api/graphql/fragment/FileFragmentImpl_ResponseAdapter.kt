package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

object FileFragmentImpl_ResponseAdapter {
  object FileFragment : b_2<com.dratebex.api.graphql.fragment.FileFragment> {
    /**
     * The indices in fromJson's when follow this order, so adding or moving a name means
     * renumbering the branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "fileId", "createdById", "createdAt",
        "isTeamMedia", "contentType", "fileName", "viewUrl", "transcodes", "deletedAt", "notes")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.FileFragment {
      var id: String? = null
      var fileId: String? = null
      var createdById: String? = null
      var createdAt: String? = null
      var isTeamMedia: Boolean? = null
      var contentType: String? = null
      var fileName: String? = null
      var viewUrl: String? = null
      var transcodes: List<com.dratebex.api.graphql.fragment.FileFragment.Transcode>? = null
      var deletedAt: String? = null
      var notes: String? = null

      // Keys never matched leave their field null, so a sparse response still yields a
      // FileFragment.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> id = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> fileId = l_2.f.fromJson(reader, customScalarAdapters)
          2 -> createdById = l_2.f.fromJson(reader, customScalarAdapters)
          3 -> createdAt = l_2.f.fromJson(reader, customScalarAdapters)
          4 -> isTeamMedia = l_2.i.fromJson(reader, customScalarAdapters)
          5 -> contentType = l_2.f.fromJson(reader, customScalarAdapters)
          6 -> fileName = l_2.f.fromJson(reader, customScalarAdapters)
          7 -> viewUrl = l_2.f.fromJson(reader, customScalarAdapters)
          // toJson uses the same adapter chain, so change both together to keep the written and
          // read shapes the same.
          8 -> transcodes =
              l_2.b(l_2.a(l_2.b(l_2.c(Transcode, true)))).fromJson(reader, customScalarAdapters)
          9 -> deletedAt = l_2.f.fromJson(reader, customScalarAdapters)
          10 -> notes = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dratebex.api.graphql.fragment.FileFragment(
        id = id,
        fileId = fileId,
        createdById = createdById,
        createdAt = createdAt,
        isTeamMedia = isTeamMedia,
        contentType = contentType,
        fileName = fileName,
        viewUrl = viewUrl,
        transcodes = transcodes,
        deletedAt = deletedAt,
        notes = notes
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: com.dratebex.api.graphql.fragment.FileFragment,
    ) {
      writer.D0("id")
      l_2.f.toJson(writer, customScalarAdapters, value.id)
      writer.D0("fileId")
      l_2.f.toJson(writer, customScalarAdapters, value.fileId)
      writer.D0("createdById")
      l_2.f.toJson(writer, customScalarAdapters, value.createdById)
      writer.D0("createdAt")
      l_2.f.toJson(writer, customScalarAdapters, value.createdAt)
      writer.D0("isTeamMedia")
      l_2.i.toJson(writer, customScalarAdapters, value.isTeamMedia)
      writer.D0("contentType")
      l_2.f.toJson(writer, customScalarAdapters, value.contentType)
      writer.D0("fileName")
      l_2.f.toJson(writer, customScalarAdapters, value.fileName)
      writer.D0("viewUrl")
      l_2.f.toJson(writer, customScalarAdapters, value.viewUrl)
      writer.D0("transcodes")
      l_2.b(l_2.a(l_2.b(l_2.c(Transcode,
          true)))).toJson(writer, customScalarAdapters, value.transcodes)
      writer.D0("deletedAt")
      l_2.f.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.D0("notes")
      l_2.f.toJson(writer, customScalarAdapters, value.notes)
    }
  }

  object Transcode : b_2<com.dratebex.api.graphql.fragment.FileFragment.Transcode> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.FileFragment.Transcode {
      var __typename: String? = null
      // This loop stops on any index other than 0, and the image fragment is parsed only after it
      // stops.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the image fragment fields
      reader.u0()
      // The image fragment is read from the same reader, not from a nested key.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.FileFragment.Transcode(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: com.dratebex.api.graphql.fragment.FileFragment.Transcode,
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)

      // No key is written first, so the image fragment fields land in the same object as
      // __typename, mirroring fromJson.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }
}
