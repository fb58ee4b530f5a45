package com.dratebex.api.graphql.adapter

import W6.g_2
import com.dratebex.api.graphql.GetVideoPlaylistsQuery
import com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragmentImpl_ResponseAdapter

public object GetVideoPlaylistsQuery_ResponseAdapter {
  public object Data : S6.b_2<GetVideoPlaylistsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("videoPlaylists")

    override public fun fromJson(reader: W6.f_2, customScalarAdapters: S6.A_2): GetVideoPlaylistsQuery.Data {
      var _videoPlaylists: List<GetVideoPlaylistsQuery.VideoPlaylist?>? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // The list and each entry may be null. A response without "videoPlaylists" leaves
          // _videoPlaylists null.
          0 -> _videoPlaylists = S6.l_2.b(S6.l_2.a(S6.l_2.b(S6.l_2.c(VideoPlaylist, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No check is made on list length; an empty list passes through as is.
      return GetVideoPlaylistsQuery.Data(
        videoPlaylists = _videoPlaylists
      )
    }

    override public fun toJson(
      writer: g_2,
      customScalarAdapters: S6.A_2,
      `value`: GetVideoPlaylistsQuery.Data,
    ) {
      writer.D0("videoPlaylists")
      S6.l_2.b(S6.l_2.a(S6.l_2.b(S6.l_2.c(VideoPlaylist, true)))).toJson(writer, customScalarAdapters, value.videoPlaylists)
    }
  }

  public object VideoPlaylist : S6.b_2<GetVideoPlaylistsQuery.VideoPlaylist> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: W6.f_2, customScalarAdapters: S6.A_2): GetVideoPlaylistsQuery.VideoPlaylist {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = S6.l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back so the fragment adapter reads the same object
      reader.u0()
      val videoPlaylistSummaryFragment = VideoPlaylistSummaryFragmentImpl_ResponseAdapter.VideoPlaylistSummaryFragment.fromJson(reader, customScalarAdapters)
      // Throws NullPointerException through the !! when an entry carried no "__typename".
      return GetVideoPlaylistsQuery.VideoPlaylist(
        videoPlaylistSummaryFragment = videoPlaylistSummaryFragment,
        __typename = __typename!!
      )
    }

    override public fun toJson(
      writer: g_2,
      customScalarAdapters: S6.A_2,
      `value`: GetVideoPlaylistsQuery.VideoPlaylist,
    ) {
      writer.D0("__typename")
      S6.l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the current object, so its fields sit beside "__typename" rather
      // than under a name of their own.
      VideoPlaylistSummaryFragmentImpl_ResponseAdapter.VideoPlaylistSummaryFragment.toJson(writer, customScalarAdapters, value.videoPlaylistSummaryFragment)
    }
  }
}
