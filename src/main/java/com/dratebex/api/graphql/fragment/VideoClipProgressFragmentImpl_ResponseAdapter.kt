/*
 * Reads and writes the currentProgress field of VideoClipProgressFragment, the fragment that
 * ProgressState reads after rewinding the same JSON object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter


object VideoClipProgressFragmentImpl_ResponseAdapter {
  object VideoClipProgressFragment :
      Adapter<com.dratebex.api.graphql.fragment.VideoClipProgressFragment> {
    val RESPONSE_NAMES: List<String> = listOf("currentProgress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.VideoClipProgressFragment {
      var currentProgress: Int? = null
      // After a rewind the reader also meets __typename and other keys; selectName skips them, and
      // the loop stops at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentProgress = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.VideoClipProgressFragment(
        currentProgress = currentProgress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.VideoClipProgressFragment,
    ) {
      // Writes only the name and value, since the caller opens the enclosing object; a null
      // progress is written as JSON null.
      writer.name("currentProgress")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentProgress)
    }
  }
}
