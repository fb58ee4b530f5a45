/*
 * Converts album fragment JSON to and from AlbumFragment values, with one adapter object per
 * class. The album adapter reads and writes its scalar fields through Apollo's nullable adapters.
 * It hands the coverImage and uploads objects to the CoverImage and Upload adapters. Those two
 * read __typename first, then rewind so UploadFragmentImpl_ResponseAdapter parses the same object
 * into an UploadFragment.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


object AlbumFragmentImpl_ResponseAdapter {
  object AlbumFragment : Adapter<com.dratebex.api.graphql.fragment.AlbumFragment> {
    /**
     * A name's position in this list is the index selectName returns, so it must match the branch
     * numbers in fromJson; a new field needs both an entry here and a branch there.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "isOwner", "createdByUserId", "isProfileAlbum", "isPrivateAlbum", "coverImage", "uploads", "mediaCount", "canEdit", "createdAt", "modifiedAt")

    /**
     * Fields absent from the JSON keep their null start value, so {"id":"a1","mediaCount":3}
     * yields id "a1", mediaCount 3 and every other field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.AlbumFragment {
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
      // The loop leaves as soon as selectName gives an index with no branch; each branch consumes
      // exactly one value, which keeps the reader on the next name.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdByUserId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isProfileAlbum = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isPrivateAlbum = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so CoverImage.fromJson can rewind inside it, and
          // nullable() turns a JSON null into a null cover image.
          6 -> coverImage = CoverImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The outer nullable() maps a null list to null and the inner one allows null entries,
          // so [null, {...}] gives a two-element list whose first item is null.
          7 -> uploads = Upload.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> mediaCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> canEdit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> modifiedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
     * Writes all twelve keys in RESPONSE_NAMES order, nulls included, but never calls beginObject
     * or endObject, so the caller must open and close the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.AlbumFragment) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isOwner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOwner)
      writer.name("createdByUserId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdByUserId)
      writer.name("isProfileAlbum")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isProfileAlbum)
      writer.name("isPrivateAlbum")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivateAlbum)
      writer.name("coverImage")
      CoverImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.coverImage)
      writer.name("uploads")
      Upload.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.uploads)
      writer.name("mediaCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mediaCount)
      writer.name("canEdit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canEdit)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("modifiedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
    }
  }

  /**
   * Reads a cover image object in two passes: the first picks out __typename, the second lets the
   * upload fragment adapter read the whole object.
   */
  object CoverImage : Adapter<com.dratebex.api.graphql.fragment.AlbumFragment.CoverImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.AlbumFragment.CoverImage {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of this object so the fragment adapter sees every field,
      // __typename included; this depends on the obj(true) buffering applied by the caller.
      reader.rewind()
      val uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader, customScalarAdapters)
      // If the object had no __typename, the !! below throws NullPointerException instead of
      // building a CoverImage.
      return com.dratebex.api.graphql.fragment.AlbumFragment.CoverImage(
        __typename = __typename!!,
        uploadFragment = uploadFragment
      )
    }

    /**
     * __typename and the fragment's fields land in one JSON object, matching how fromJson reads
     * both from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.AlbumFragment.CoverImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters, value.uploadFragment)
    }
  }

  /**
   * Follows the same steps as CoverImage, once for each non-null element of the uploads list.
   */
  object Upload : Adapter<com.dratebex.api.graphql.fragment.AlbumFragment.Upload> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.AlbumFragment.Upload {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename makes !! throw here, and nothing shown catches it, so one malformed
      // upload fails the whole album parse.
      return com.dratebex.api.graphql.fragment.AlbumFragment.Upload(
        __typename = __typename!!,
        uploadFragment = uploadFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.AlbumFragment.Upload) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters, value.uploadFragment)
    }
  }
}
