/*
 * Converts the clip-list query's JSON response into GetVideoClipsQuery.Data and back. Data reads
 * videoClips as a nullable array whose elements may be null. Each object element goes to the
 * VideoClip adapter, which stores __typename, rewinds and hands the same object to
 * VideoClipFragment. Writing uses the same wrapper chain and field order.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetVideoClipsQuery
import com.dratebex.api.graphql.fragment.VideoClipFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetVideoClipsQuery_ResponseAdapter {
  public object Data : Adapter<GetVideoClipsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("videoClips")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoClipsQuery.Data {
      // Null when the key is missing or the value is JSON null; [] gives an empty list.
      var _videoClips: List<GetVideoClipsQuery.VideoClip?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the outside in: nullable field, list() array, nullable elements, buffered
          // objects. For example, [null, {...}] yields a list of two entries, the first one null.
          0 -> _videoClips = VideoClip.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetVideoClipsQuery.Data(
        videoClips = _videoClips
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetVideoClipsQuery.Data
    ) {
      writer.name("videoClips")
      // A null list writes JSON null, and null elements are written as null entries in the array.
      VideoClip.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.videoClips)

    }
  }

  public object VideoClip : Adapter<GetVideoClipsQuery.VideoClip> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoClipsQuery.VideoClip {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets VideoClipFragment re-read the whole element, including keys this loop
      // skipped.
      reader.rewind()
      val _videoClipFragment = VideoClipFragmentImpl_ResponseAdapter.VideoClipFragment.fromJson(reader, customScalarAdapters)

      // The !! throws if an element object has no __typename.
      return GetVideoClipsQuery.VideoClip(
        __typename = __typename!!,
        videoClipFragment = _videoClipFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetVideoClipsQuery.VideoClip
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same element object, after __typename.
      VideoClipFragmentImpl_ResponseAdapter.VideoClipFragment.toJson(writer, customScalarAdapters,
          value.videoClipFragment)
    }
  }
}
