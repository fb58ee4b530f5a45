/*
 * Converts the JSON data of the playlists query to and from GetVideoPlaylistsQuery.Data. Data
 * reads the videoPlaylists array and runs VideoPlaylist on each element. VideoPlaylist reads
 * __typename, rewinds, and has the summary fragment adapter parse the same element again. Writing
 * mirrors this and places the fragment's fields in each element's object after __typename.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetVideoPlaylistsQuery
import com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetVideoPlaylistsQuery_ResponseAdapter {
  public object Data : Adapter<GetVideoPlaylistsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("videoPlaylists")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoPlaylistsQuery.Data {
      var _videoPlaylists: List<GetVideoPlaylistsQuery.VideoPlaylist?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters compose from the inside out: each element is a buffered object that may
          // be null, the elements form a list, and the whole list may be null. For example, [
          // {...}, null ] gives a two-item list whose second item is null, and a JSON null gives a
          // null list.
          0 -> _videoPlaylists = VideoPlaylist.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetVideoPlaylistsQuery.Data(
        videoPlaylists = _videoPlaylists
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetVideoPlaylistsQuery.Data,
    ) {
      writer.name("videoPlaylists")
      // Uses the same chain as reading, so null elements and a null list are written back as JSON
      // null.
      VideoPlaylist.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.videoPlaylists)
    }
  }

  public object VideoPlaylist : Adapter<GetVideoPlaylistsQuery.VideoPlaylist> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoPlaylistsQuery.VideoPlaylist {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back so the fragment adapter reads the same object
      reader.rewind()
      // Relies on obj(true) in Data having buffered this element, so that the rewind can replay it
      // for the fragment.
      val videoPlaylistSummaryFragment = VideoPlaylistSummaryFragmentImpl_ResponseAdapter.VideoPlaylistSummaryFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws when an element lacks __typename.
      return GetVideoPlaylistsQuery.VideoPlaylist(
        videoPlaylistSummaryFragment = videoPlaylistSummaryFragment,
        __typename = __typename!!
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetVideoPlaylistsQuery.VideoPlaylist,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoPlaylistSummaryFragmentImpl_ResponseAdapter.VideoPlaylistSummaryFragment.toJson(writer, customScalarAdapters, value.videoPlaylistSummaryFragment)
    }
  }
}
