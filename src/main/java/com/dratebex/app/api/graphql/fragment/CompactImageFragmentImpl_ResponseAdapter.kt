/*
 * Converts JSON response objects to CompactImageFragment values and back. fromJson reads field
 * names one at a time and stores each matched value in a local variable. It builds the data class
 * once the names run out. toJson writes all eight fields in a fixed order. Neither method opens or
 * closes the JSON object, so the caller must open it before the call and close it after.
 */
package com.dratebex.app.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter



object CompactImageFragmentImpl_ResponseAdapter {
  object CompactImageFragment : Adapter<com.dratebex.app.api.graphql.fragment.CompactImageFragment> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson rely on that
     * order, so reordering the names without reordering the branches would put values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("id", "transcodeType", "signedUrl", "viewUrl", "contentType", "fileSize", "width", "height")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.app.api.graphql.fragment.CompactImageFragment {
      var id: kotlin.String? = null
      var transcodeType: kotlin.String? = null
      var signedUrl: kotlin.String? = null
      var viewUrl: kotlin.String? = null
      var contentType: kotlin.String? = null
      var fileSize: kotlin.Int? = null
      var width: kotlin.Int? = null
      var height: kotlin.Int? = null

      // Field order in the JSON does not matter: for {"width":640,"id":"x"} selectName yields 6
      // then 0, giving width 640 and id x, while fields that never appear stay null.
      while (true) {
        // Any result outside 0..7 breaks the loop, and the object is built from whatever was read
        // up to that point.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> transcodeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> signedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> viewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> fileSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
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
     * Every field is written, null ones included, so a value read by fromJson with missing fields
     * is written back with those fields present as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dratebex.app.api.graphql.fragment.CompactImageFragment) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("transcodeType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transcodeType)
      writer.name("signedUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.signedUrl)
      writer.name("viewUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewUrl)
      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("fileSize")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.fileSize)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }
}
