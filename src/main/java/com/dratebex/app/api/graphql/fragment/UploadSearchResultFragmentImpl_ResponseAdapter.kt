package com.dratebex.app.api.graphql.fragment

import apiruntime.Adapters
import apiruntime.CustomScalarAdapters
import apiruntime.ResponseAdapter
import jsonio.JsonReader
import jsonio.JsonWriter

// @formatter:off
public object UploadSearchResultFragmentImpl_ResponseAdapter {
  /**
   * Adapter for one transcodes element. It reads the same JSON object twice: once for __typename,
   * then again for the image fields.
   */
  public object Transcode : ResponseAdapter<com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment.Transcode> {
    /**
     * Holds only "__typename". Any selectName result other than 0 ends the first pass, so the
     * image fields are left for the second pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment.Transcode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the image fragment's fields
      reader.rewind()
      // Runs for every element, whatever __typename holds. Its fields come from the same object as
      // __typename and are kept as one nested value.
      val compactImageFragment = CompactImageFragmentImpl_ResponseAdapter.CompactImageFragment.fromJson(reader, customScalarAdapters)

      // Throws NullPointerException if the object had no __typename, since the first pass leaves
      // it null.
      return com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment.Transcode(
        __typename = __typename!!,
        compactImageFragment = compactImageFragment
      )
    }

    /**
     * Writes __typename and the image fields into one object. This is the flat shape that fromJson
     * expects when it reads the object twice.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment.Transcode) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CompactImageFragmentImpl_ResponseAdapter.CompactImageFragment.toJson(writer, customScalarAdapters, value.compactImageFragment)
    }
  }

  public object UploadSearchResultFragment : ResponseAdapter<com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment> {
    /**
     * The position of each name is the index matched in fromJson's when. Reordering or inserting a
     * name without renumbering the branches puts values into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("contentType", "createdAt", "createdById", "createdByFullName", "fileName", "height", "id", "isTeamMedia", "processedAt", "profileType", "signedUrl", "teamId", "teamName", "transcodes", "viewUrl", "width")

    /**
     * Every field is optional. A key that never appears stays null, and nothing here throws for a
     * missing field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment {
      var contentType: String? = null
      var createdAt: String? = null
      var createdById: String? = null
      var createdByFullName: String? = null
      var fileName: String? = null
      var height: Int? = null
      var id: String? = null
      var isTeamMedia: Boolean? = null
      var processedAt: String? = null
      var profileType: String? = null
      var signedUrl: String? = null
      var teamId: String? = null
      var teamName: String? = null
      // Two levels of null: the whole list may be null, and so may any single entry.
      var transcodes: List<com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment.Transcode?>? = null
      var viewUrl: String? = null
      var width: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdById = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdByFullName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fileName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> height = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> isTeamMedia = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> processedAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> profileType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> signedUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> teamId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> teamName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable allows a null list and the inner nullable allows null entries.
          // Non-null entries are decoded by Transcode, which rewinds and reads each object twice.
          13 -> transcodes = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Transcode, true)))).fromJson(reader, customScalarAdapters)
          14 -> viewUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> width = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment(
        contentType = contentType,
        createdAt = createdAt,
        createdById = createdById,
        createdByFullName = createdByFullName,
        fileName = fileName,
        height = height,
        id = id,
        isTeamMedia = isTeamMedia,
        processedAt = processedAt,
        profileType = profileType,
        signedUrl = signedUrl,
        teamId = teamId,
        teamName = teamName,
        transcodes = transcodes,
        viewUrl = viewUrl,
        width = width
      )
    }

    /**
     * Every field is written, nulls included, in RESPONSE_NAMES order. An object written here and
     * read back keeps all sixteen keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment) {
      writer.name("contentType")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("createdAt")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("createdById")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdById)
      writer.name("createdByFullName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdByFullName)
      writer.name("fileName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
      writer.name("height")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isTeamMedia")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeamMedia)
      writer.name("processedAt")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.processedAt)
      writer.name("profileType")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileType)
      writer.name("signedUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.signedUrl)
      writer.name("teamId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
      writer.name("teamName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamName)
      writer.name("transcodes")
      // This adapter chain must match the one in fromJson, or a written list will not read back
      // the same way.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Transcode, true)))).toJson(writer, customScalarAdapters, value.transcodes)
      writer.name("viewUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewUrl)
      writer.name("width")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
    }
  }
}
