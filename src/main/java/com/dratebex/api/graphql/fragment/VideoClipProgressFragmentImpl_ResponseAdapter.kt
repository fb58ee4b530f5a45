package com.dratebex.api.graphql.fragment

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object VideoClipProgressFragmentImpl_ResponseAdapter {
  object VideoClipProgressFragment :
      Adapter<com.dratebex.api.graphql.fragment.VideoClipProgressFragment> {
    /**
     * Only one key is recognized. Any result other than 0 ends the loop, leaving currentProgress
     * null if never matched.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentProgress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.VideoClipProgressFragment {
      var currentProgress: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentProgress = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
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
      // Writes only this name and value. The caller owns the enclosing object, so ProgressState
      // can write __typename into it first.
      writer.name("currentProgress")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentProgress)
    }
  }
}
