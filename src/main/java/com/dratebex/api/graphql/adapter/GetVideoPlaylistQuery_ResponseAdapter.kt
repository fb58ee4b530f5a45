package com.dratebex.api.graphql.adapter

import W6.g_2
import com.dratebex.api.graphql.GetVideoPlaylistQuery
import com.dratebex.api.graphql.fragment.VideoPlaylistFragmentImpl_ResponseAdapter

/**
 * Reads and writes the single-playlist response. The nested object is delegated to VideoPlaylist
 * below.
 */
public object GetVideoPlaylistQuery_ResponseAdapter {
  public object Data : S6.b_2<GetVideoPlaylistQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("videoPlaylist")

    override public fun fromJson(reader: W6.f_2, customScalarAdapters: S6.A_2): GetVideoPlaylistQuery.Data {
      var _videoPlaylist: GetVideoPlaylistQuery.VideoPlaylist? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // If "videoPlaylist" never appears, _videoPlaylist stays null and Data is built with a
          // null playlist.
          0 -> _videoPlaylist = S6.l_2.b(S6.l_2.c(VideoPlaylist, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetVideoPlaylistQuery.Data(
        videoPlaylist = _videoPlaylist
      )
    }

    override public fun toJson(
      writer: g_2,
      customScalarAdapters: S6.A_2,
      `value`: GetVideoPlaylistQuery.Data,
    ) {
      writer.D0("videoPlaylist")
      S6.l_2.b(S6.l_2.c(VideoPlaylist, true)).toJson(writer, customScalarAdapters, value.videoPlaylist)
    }
  }

  public object VideoPlaylist : S6.b_2<GetVideoPlaylistQuery.VideoPlaylist> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: W6.f_2, customScalarAdapters: S6.A_2): GetVideoPlaylistQuery.VideoPlaylist {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = S6.l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back so the fragment adapter reads the same object
      reader.u0()
      val videoPlaylistFragment = VideoPlaylistFragmentImpl_ResponseAdapter.VideoPlaylistFragment.fromJson(reader, customScalarAdapters)
      // Throws NullPointerException through the !! when the object carried no "__typename".
      return GetVideoPlaylistQuery.VideoPlaylist(
        videoPlaylistFragment = videoPlaylistFragment,
        __typename = __typename!!
      )
    }

    override public fun toJson(
      writer: g_2,
      customScalarAdapters: S6.A_2,
      `value`: GetVideoPlaylistQuery.VideoPlaylist,
    ) {
      writer.D0("__typename")
      S6.l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields land in the same object, right after
      // "__typename".
      VideoPlaylistFragmentImpl_ResponseAdapter.VideoPlaylistFragment.toJson(writer, customScalarAdapters, value.videoPlaylistFragment)
    }
  }
}
