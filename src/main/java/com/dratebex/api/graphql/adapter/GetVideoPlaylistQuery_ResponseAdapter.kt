/*
 * Converts the JSON data of the playlist query to and from GetVideoPlaylistQuery.Data. Data reads
 * the single videoPlaylist field and hands its object to VideoPlaylist. VideoPlaylist reads
 * __typename, rewinds, and lets the fragment adapter parse the same object again into
 * videoPlaylistFragment. Writing follows the same path, with the fragment's fields placed in the
 * same JSON object after __typename.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetVideoPlaylistQuery
import com.dratebex.api.graphql.fragment.VideoPlaylistFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetVideoPlaylistQuery_ResponseAdapter {
  public object Data : Adapter<GetVideoPlaylistQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("videoPlaylist")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoPlaylistQuery.Data {
      var _videoPlaylist: GetVideoPlaylistQuery.VideoPlaylist? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that the rewind inside VideoPlaylist.fromJson can
          // replay it, and nullable() turns a JSON null into a null videoPlaylist.
          0 -> _videoPlaylist = VideoPlaylist.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appears, videoPlaylist stays null and nothing fails.
      return GetVideoPlaylistQuery.Data(
        videoPlaylist = _videoPlaylist
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetVideoPlaylistQuery.Data,
    ) {
      writer.name("videoPlaylist")
      // Uses the same buffered, nullable chain as reading, so a null playlist is written as JSON
      // null.
      VideoPlaylist.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoPlaylist)
    }
  }

  public object VideoPlaylist : Adapter<GetVideoPlaylistQuery.VideoPlaylist> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoPlaylistQuery.VideoPlaylist {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back so the fragment adapter reads the same object
      reader.rewind()
      val videoPlaylistFragment = VideoPlaylistFragmentImpl_ResponseAdapter.VideoPlaylistFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object had no __typename field, so that field is required here.
      return GetVideoPlaylistQuery.VideoPlaylist(
        videoPlaylistFragment = videoPlaylistFragment,
        __typename = __typename!!
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetVideoPlaylistQuery.VideoPlaylist,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter is called without obj(), so it writes its fields into the object that
      // is already open.
      VideoPlaylistFragmentImpl_ResponseAdapter.VideoPlaylistFragment.toJson(writer, customScalarAdapters, value.videoPlaylistFragment)
    }
  }
}
