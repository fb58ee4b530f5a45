/*
 * Reads and writes one upload chunk as a flat JSON object holding a nullable part number and a
 * nullable signed URL.
 */
package com.dratebex.api.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UploadChunkFragmentImpl_ResponseAdapter {
  object UploadChunkFragment : Adapter<com.dratebex.api.graphql.fragment.UploadChunkFragment> {
    /**
     * Branch 0 reads the part number and branch 1 the URL, by position in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("partNumber", "signedUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UploadChunkFragment {
      var _partNumber: Int? = null
      var _signedUrl: String? = null

      // Stops on the first result that matches neither index. Missing keys stay null, and a
      // repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _partNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _signedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dratebex.api.graphql.fragment.UploadChunkFragment(
        partNumber = _partNumber,
        signedUrl = _signedUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.UploadChunkFragment,
    ) {
      // Both names are written every time, with JSON null for absent values.
      writer.name("partNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.partNumber)

      writer.name("signedUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.signedUrl)
    }
  }
}
