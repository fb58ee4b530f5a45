/*
 * Describes the selection set for a full playlist. The clips field embeds all of
 * VideoClipFragmentSelections.__root for each clip, and that list in turn pulls in annotation,
 * poster and progress selections, so one playlist reads three levels of nested objects. The
 * private lists follow the same pattern of a required __typename plus a fragment. They must stay
 * declared before __root so they are initialised first.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster
import com.dratebex.api.graphql.type.VideoClip
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object VideoPlaylistFragmentSelections {
  /**
   * Each clip element is matched on its __typename before the VideoClip fragment's fields apply.
   */
  private val __clips: List<CompiledSelection> = run {
    val root = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    val VideoClip= CompiledFragment.Builder("VideoClip",
      listOf("VideoClip"))
    VideoClip.selections(VideoClipFragmentSelections.__root)
    listOf(
      root,
      
      VideoClip.build()
    )
  }

  /**
   * The playlist's author is read through PosterFragmentSelections, the same way as in the clip
   * and summary selections.
   */
  private val __createdBy: List<CompiledSelection> = run {
    val root = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    val Poster= CompiledFragment.Builder("Poster",
      listOf("Poster"))
    Poster.selections(PosterFragmentSelections.__root)
    listOf(
      root,
      
      Poster.build()
    )
  }

  /**
   * clips is a nullable list of nullable VideoClip objects. Compared with the summary selection,
   * this one carries whole clips instead of clipIds and has no deletedAt.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("clips", VideoClip.type.list()).selections(__clips).build(),
    CompiledField.Builder("contentCategory", GraphQLString.type).build(),
    CompiledField.Builder("createdAt", GraphQLString.type).build(),
    CompiledField.Builder("createdBy", Poster.type).selections(__createdBy).build(),
    CompiledField.Builder("duration", GraphQLFloat.type).build(),
    CompiledField.Builder("eventIds", GraphQLString.type.list()).build(),
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("isActive", GraphQLBoolean.type).build(),
    CompiledField.Builder("isMutedForViewers", GraphQLBoolean.type).build(),
    CompiledField.Builder("tags", GraphQLString.type.list()).build(),
    CompiledField.Builder("teamId", GraphQLString.type).build(),
    CompiledField.Builder("thumbnailSrc", GraphQLString.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("updatedAt", GraphQLString.type).build()
  )
}
