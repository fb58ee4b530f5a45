/*
 * Converts the single-clip query's JSON response into GetVideoClipQuery.Data and back. Data reads
 * one nullable videoClip object. Its VideoClip adapter captures __typename, rewinds and lets the
 * VideoClipFragment adapter read the same object, and the two results are joined in one VideoClip.
 * Serialising writes __typename first and then the fragment's fields.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetVideoClipQuery
import com.dratebex.api.graphql.fragment.VideoClipFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetVideoClipQuery_ResponseAdapter {
  public object Data : Adapter<GetVideoClipQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("videoClip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoClipQuery.Data {
      // Null both when videoClip is absent and when it is JSON null.
      var _videoClip: GetVideoClipQuery.VideoClip? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered obj(true) wrapper is what makes the later rewind possible; nullable()
          // passes JSON null through as null.
          0 -> _videoClip = VideoClip.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetVideoClipQuery.Data(
        videoClip = _videoClip
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetVideoClipQuery.Data
    ) {
      writer.name("videoClip")
      VideoClip.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.videoClip)
    }
  }

  public object VideoClip : Adapter<GetVideoClipQuery.VideoClip> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoClipQuery.VideoClip {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Restarts at the object's first field so the fragment adapter sees every key, not only
      // those this loop looked at.
      reader.rewind()
      val _videoClipFragment = VideoClipFragmentImpl_ResponseAdapter.VideoClipFragment.fromJson(reader, customScalarAdapters)

      // The !! throws if __typename was never read, so a clip object without it cannot be decoded.
      return GetVideoClipQuery.VideoClip(
        __typename = __typename!!,
        videoClipFragment = _videoClipFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetVideoClipQuery.VideoClip
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object, after __typename.
      VideoClipFragmentImpl_ResponseAdapter.VideoClipFragment.toJson(writer, customScalarAdapters,
          value.videoClipFragment)
    }
  }
}
