package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable

import com.dratebex.api.graphql.fragment.selections.VideoPlaylistSummaryFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.VideoPlaylistSummary

public object GetVideoPlaylistsQuerySelections {
  /**
   * Lists select the summary fragment, not the full VideoPlaylist fragment used by the
   * single-playlist query.
   */
  private val __videoPlaylists: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder("VideoPlaylistSummary", listOf("VideoPlaylistSummary")).selections(VideoPlaylistSummaryFragmentSelections.__root).build()
  )

  /**
   * Pages with direction, perPage and startId like the clips query, but takes no isOriginal or
   * uploadId argument.
   */
  public val __root: List<Selection> = AdapterUtils.fieldWithArguments(arrayOf(
      Argument.ArgumentBuilder("direction", Variable("direction")).build(),
      Argument.ArgumentBuilder("perPage", Variable("perPage")).build(),
      Argument.ArgumentBuilder("startId", Variable("startId")).build(),
      Argument.ArgumentBuilder("teamId", Variable("teamId")).build()
      ), Field.FieldBuilder("videoPlaylists", TypeWrapper.list(VideoPlaylistSummary.type)), __videoPlaylists)
}
