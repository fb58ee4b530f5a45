/*
 * Compiled selection tree for a paged playlist listing. videoPlaylists returns a nullable list of
 * VideoPlaylistSummary items, each expanded through the summary fragment rather than the full
 * VideoPlaylist fragment.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.fragment.selections.VideoPlaylistSummaryFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.VideoPlaylistSummary
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetVideoPlaylistsQuerySelections {
  /**
   * Uses VideoPlaylistSummaryFragmentSelections, so list items carry only the summary fragment's
   * fields, not those that GetVideoPlaylistQuerySelections fetches.
   */
  private val __videoPlaylists: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VideoPlaylistSummary", listOf("VideoPlaylistSummary")).selections(VideoPlaylistSummaryFragmentSelections.__root).build()
  )

  /**
   * Four arguments (direction, perPage, startId, teamId), in alphabetical order, each bound to the
   * operation variable of the same name; unlike the clip listing there is no isOriginal or
   * uploadId.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("videoPlaylists", VideoPlaylistSummary.type.list()).arguments(arrayOf(
      CompiledArgument.Builder("direction", CompiledVariable("direction")).build(),
      CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build(),
      CompiledArgument.Builder("startId", CompiledVariable("startId")).build(),
      CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
      ).toList()).selections(__videoPlaylists).build())
}
