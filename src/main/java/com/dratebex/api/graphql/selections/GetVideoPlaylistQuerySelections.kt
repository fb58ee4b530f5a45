/*
 * Compiled selection tree for fetching one video playlist. The videoPlaylist field takes its id
 * from the operation variable of the same name and returns a nullable VideoPlaylist, read through
 * the VideoPlaylist fragment selections.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.fragment.selections.VideoPlaylistFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.VideoPlaylist
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object GetVideoPlaylistQuerySelections {
  private val __videoPlaylist: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VideoPlaylist", listOf("VideoPlaylist")).selections(VideoPlaylistFragmentSelections.__root).build()
  )

  /**
   * Returns a single object, not a list. The argument name and the CompiledVariable name must both
   * stay id to match the query's declared variable.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("videoPlaylist", VideoPlaylist.type).arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())).selections(__videoPlaylist).build())
}
