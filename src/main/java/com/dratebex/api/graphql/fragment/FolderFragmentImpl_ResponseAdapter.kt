/*
 * Converts FolderFragment to and from JSON for the Apollo GraphQL client. fromJson walks the
 * current JSON object key by key, routes each recognised key through its RESPONSE_NAMES index into
 * a local variable, and builds the data class once reading stops. toJson writes the same fourteen
 * keys back in list order. Neither method opens or closes the surrounding JSON object, so the
 * caller must do both.
 */
package com.dratebex.api.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object FolderFragmentImpl_ResponseAdapter {
  /**
   * A stateless singleton: its only field is the fixed name list, so each call works solely on its
   * arguments.
   */
  public object FolderFragment : Adapter<com.dratebex.api.graphql.fragment.FolderFragment> {
    /**
     * A name's position is the index that selectName returns and that the when in fromJson matches
     * on, so reordering or inserting a name here without renumbering those branches stores values
     * in the wrong properties.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "parentId", "folderName", "type", "icon",
        "createdAt", "modifiedAt", "isMyDocumentsFolder", "isIncomingFolder", "childCount",
        "childFolderCount", "sortBy", "contentType", "uploadId")

    /**
     * Each property starts null and is set only when its key appears; a repeated key overwrites
     * the earlier value. Example: {"folderName":"A","childCount":3} selects indexes 2 and 9,
     * giving folderName "A", childCount 3 and twelve nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.FolderFragment {
      var id: String? = null
      var parentId: String? = null
      var folderName: String? = null
      var type: String? = null
      var icon: String? = null
      var createdAt: String? = null
      var modifiedAt: String? = null
      var isMyDocumentsFolder: Boolean? = null
      var isIncomingFolder: Boolean? = null
      var childCount: Int? = null
      var childFolderCount: Int? = null
      var sortBy: Int? = null
      var contentType: String? = null
      var uploadId: String? = null

      // The label lets the else branch leave the loop rather than only the when.
      loop@ while (true) {
        // Any result outside 0 to 13 falls to else and stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> folderName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> modifiedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Booleans, and the Ints below, use nullable adapters, so a JSON null is stored as null
          // rather than rejected.
          7 -> isMyDocumentsFolder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> isIncomingFolder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> childCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> childFolderCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> sortBy = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> uploadId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.dratebex.api.graphql.fragment.FolderFragment(
        id = id,
        parentId = parentId,
        folderName = folderName,
        type = type,
        icon = icon,
        createdAt = createdAt,
        modifiedAt = modifiedAt,
        isMyDocumentsFolder = isMyDocumentsFolder,
        isIncomingFolder = isIncomingFolder,
        childCount = childCount,
        childFolderCount = childFolderCount,
        sortBy = sortBy,
        contentType = contentType,
        uploadId = uploadId
      )
    }

    /**
     * Writes all fourteen keys unconditionally, emitting null properties as explicit JSON nulls,
     * so the output always contains every key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.FolderFragment,
    ) {
      // Each name call must come directly before its value, since the writer pairs a value with
      // the latest name.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("folderName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.folderName)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("icon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("modifiedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
      writer.name("isMyDocumentsFolder")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMyDocumentsFolder)
      writer.name("isIncomingFolder")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isIncomingFolder)
      writer.name("childCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.childCount)
      writer.name("childFolderCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.childFolderCount)
      writer.name("sortBy")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sortBy)
      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("uploadId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uploadId)
    }
  }
}
