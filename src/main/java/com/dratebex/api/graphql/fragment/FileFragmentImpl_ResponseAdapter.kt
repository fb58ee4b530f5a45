/*
 * Converts the file fragment and its transcode entries between JSON and the data classes.
 * FileFragment.fromJson reads eleven named fields and hands the transcodes array to a chain of
 * wrapping adapters that yields a nullable list of nullable Transcode objects. toJson writes the
 * same names back in fixed order, writing nulls as JSON null rather than leaving keys out. Each
 * transcode object is read twice: once for __typename, then again after a rewind by the image
 * fragment adapter, which is why the chain buffers every element object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


object FileFragmentImpl_ResponseAdapter {
  object FileFragment : Adapter<com.dratebex.api.graphql.fragment.FileFragment> {
    /**
     * Order matters here, because each name's index selects its when branch in fromJson; for
     * example, "transcodes" sits at index 8 and is handled by branch 8.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "fileId", "createdById", "createdAt",
        "isTeamMedia", "contentType", "fileName", "viewUrl", "transcodes", "deletedAt", "notes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.FileFragment {
      var id: String? = null
      var fileId: String? = null
      var createdById: String? = null
      var createdAt: String? = null
      var isTeamMedia: Boolean? = null
      var contentType: String? = null
      var fileName: String? = null
      var viewUrl: String? = null
      var transcodes: List<com.dratebex.api.graphql.fragment.FileFragment.Transcode?>? = null
      var deletedAt: String? = null
      var notes: String? = null

      // Any key not present leaves its variable null. isTeamMedia is the one field read as a
      // nullable boolean rather than a string.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fileId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isTeamMedia = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> viewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out. obj(true) reads one buffered object with the
          // Transcode adapter, nullable() allows a null element, list() reads the array, and the
          // outer nullable() allows the whole field to be null. For example, [null, {…}] yields a
          // two-element list whose first entry is null.
          8 -> transcodes =
              Transcode.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> notes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.FileFragment,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fileId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileId)
      writer.name("createdById")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdById)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("isTeamMedia")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeamMedia)
      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("fileName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
      writer.name("viewUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewUrl)
      writer.name("transcodes")
      // This must use the same wrapper chain as fromJson so that a list written here reads back
      // with the same shape.
      Transcode.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.transcodes)
      writer.name("deletedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.name("notes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.notes)
    }
  }

  object Transcode : Adapter<com.dratebex.api.graphql.fragment.FileFragment.Transcode> {
    /**
     * Only __typename is picked up in this first pass; the image fields are read by the image
     * fragment adapter in the second pass after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.FileFragment.Transcode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is non-null, so a null __typename value fails here instead of being
          // stored.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the image fragment fields
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      // The !! throws if the object had no __typename key, so every transcode object must carry
      // one.
      return com.dratebex.api.graphql.fragment.FileFragment.Transcode(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.FileFragment.Transcode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The image fragment's fields go into the same object directly after __typename, mirroring
      // fromJson, which reads both from one object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }
}
