package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

object AlbumFragmentImpl_ResponseAdapter {
  object AlbumFragment : b_2<com.dratebex.api.graphql.fragment.AlbumFragment> {
    /**
     * A name's position in this list is its branch number in fromJson. Reordering or inserting a
     * name without renumbering the branches puts values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "isOwner", "createdByUserId", "isProfileAlbum", "isPrivateAlbum", "coverImage", "uploads", "mediaCount", "canEdit", "createdAt", "modifiedAt")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.AlbumFragment {
      var id: String? = null
      var name: String? = null
      var isOwner: Boolean? = null
      var createdByUserId: String? = null
      var isProfileAlbum: Boolean? = null
      var isPrivateAlbum: Boolean? = null
      var coverImage: com.dratebex.api.graphql.fragment.AlbumFragment.CoverImage? = null
      var uploads: List<com.dratebex.api.graphql.fragment.AlbumFragment.Upload?>? = null
      var mediaCount: Int? = null
      var canEdit: Boolean? = null
      var createdAt: String? = null
      var modifiedAt: String? = null
      // Loops until the call returns something outside 0..11, then builds the album. A key read
      // twice keeps its last value, and a key never read stays null.
      while(true) {
        when(reader.t0(RESPONSE_NAMES)) {
          0 -> id = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> name = l_2.f.fromJson(reader, customScalarAdapters)
          2 -> isOwner = l_2.i.fromJson(reader, customScalarAdapters)
          3 -> createdByUserId = l_2.f.fromJson(reader, customScalarAdapters)
          4 -> isProfileAlbum = l_2.i.fromJson(reader, customScalarAdapters)
          5 -> isPrivateAlbum = l_2.i.fromJson(reader, customScalarAdapters)
          6 -> coverImage = l_2.b(l_2.c(CoverImage, true)).fromJson(reader, customScalarAdapters)
          7 -> uploads = l_2.b(l_2.a(l_2.b(l_2.c(Upload, true)))).fromJson(reader, customScalarAdapters)
          8 -> mediaCount = l_2.h.fromJson(reader, customScalarAdapters)
          9 -> canEdit = l_2.i.fromJson(reader, customScalarAdapters)
          10 -> createdAt = l_2.f.fromJson(reader, customScalarAdapters)
          11 -> modifiedAt = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.AlbumFragment(
        id = id,
        name = name,
        isOwner = isOwner,
        createdByUserId = createdByUserId,
        isProfileAlbum = isProfileAlbum,
        isPrivateAlbum = isPrivateAlbum,
        coverImage = coverImage,
        uploads = uploads,
        mediaCount = mediaCount,
        canEdit = canEdit,
        createdAt = createdAt,
        modifiedAt = modifiedAt
      )
    }

    /**
     * Every field is passed on, even when null, in the same order as RESPONSE_NAMES, so output
     * keys always follow that fixed order.
     */
    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: com.dratebex.api.graphql.fragment.AlbumFragment) {
      writer.D0("id")
      l_2.f.toJson(writer, customScalarAdapters, value.id)
      writer.D0("name")
      l_2.f.toJson(writer, customScalarAdapters, value.name)
      writer.D0("isOwner")
      l_2.i.toJson(writer, customScalarAdapters, value.isOwner)
      writer.D0("createdByUserId")
      l_2.f.toJson(writer, customScalarAdapters, value.createdByUserId)
      writer.D0("isProfileAlbum")
      l_2.i.toJson(writer, customScalarAdapters, value.isProfileAlbum)
      writer.D0("isPrivateAlbum")
      l_2.i.toJson(writer, customScalarAdapters, value.isPrivateAlbum)
      writer.D0("coverImage")
      l_2.b(l_2.c(CoverImage, true)).toJson(writer, customScalarAdapters, value.coverImage)
      writer.D0("uploads")
      l_2.b(l_2.a(l_2.b(l_2.c(Upload, true)))).toJson(writer, customScalarAdapters, value.uploads)
      writer.D0("mediaCount")
      l_2.h.toJson(writer, customScalarAdapters, value.mediaCount)
      writer.D0("canEdit")
      l_2.i.toJson(writer, customScalarAdapters, value.canEdit)
      writer.D0("createdAt")
      l_2.f.toJson(writer, customScalarAdapters, value.createdAt)
      writer.D0("modifiedAt")
      l_2.f.toJson(writer, customScalarAdapters, value.modifiedAt)
    }
  }

  /**
   * Reads only __typename by name. The remaining fields come from UploadFragment.
   */
  object CoverImage : b_2<com.dratebex.api.graphql.fragment.AlbumFragment.CoverImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.AlbumFragment.CoverImage {
      var __typename: String? = null
      while(true) {
        when(reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.u0()
      // The nested fragment is read from the same reader after the typename loop, not from a key
      // of its own, so its fields come from the same object as __typename.
      val uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException when no __typename was read, so this field is
      // required even though every album field is optional.
      return com.dratebex.api.graphql.fragment.AlbumFragment.CoverImage(
        __typename = __typename!!,
        uploadFragment = uploadFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: com.dratebex.api.graphql.fragment.AlbumFragment.CoverImage) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // UploadFragment's fields go to the same writer straight after __typename, with no key of
      // their own, mirroring how fromJson reads them.
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters, value.uploadFragment)
    }
  }

  /**
   * Parsed and written the same way as CoverImage: a required __typename plus the shared
   * UploadFragment fields.
   */
  object Upload : b_2<com.dratebex.api.graphql.fragment.AlbumFragment.Upload> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.AlbumFragment.Upload {
      var __typename: String? = null
      while(true) {
        when(reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.u0()
      val uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.AlbumFragment.Upload(
        __typename = __typename!!,
        uploadFragment = uploadFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: com.dratebex.api.graphql.fragment.AlbumFragment.Upload) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters, value.uploadFragment)
    }
  }
}
