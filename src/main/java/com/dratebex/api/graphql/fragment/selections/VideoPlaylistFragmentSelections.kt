package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster
import com.dratebex.api.graphql.type.VideoClip
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledFragment.Builder as InlineFragmentBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Full playlist field set. Each clip is fetched with the complete clip selection, annotations
 * included, so the response grows with every clip.
 */
object VideoPlaylistFragmentSelections {
  /**
   * Uses the same __typename plus single-type fragment pattern as the clip selections. It is
   * declared above __root because properties initialize in order.
   */
  private val __clips: List<Selection> = run {
    val root = FieldBuilder("__typename", GraphQLString.type.notNull()).build()
    val VideoClip= InlineFragmentBuilder("VideoClip",
      listOf("VideoClip"))
    VideoClip.selections(VideoClipFragmentSelections.__root)
    listOf(
      root,
      
      VideoClip.build()
    )
  }

  private val __createdBy: List<Selection> = run {
    val root = FieldBuilder("__typename", GraphQLString.type.notNull()).build()
    val Poster= InlineFragmentBuilder("Poster",
      listOf("Poster"))
    Poster.selections(PosterFragmentSelections.__root)
    listOf(
      root,
      
      Poster.build()
    )
  }

  /**
   * Unlike the summary variant, this selects whole clip objects under clips rather than only their
   * ids.
   */
  val __root: List<Selection> = listOf(
    FieldBuilder("clips", VideoClip.type.list()).selections(__clips).build(),
    FieldBuilder("contentCategory", GraphQLString.type).build(),
    FieldBuilder("createdAt", GraphQLString.type).build(),
    FieldBuilder("createdBy", Poster.type).selections(__createdBy).build(),
    FieldBuilder("duration", GraphQLFloat.type).build(),
    FieldBuilder("eventIds", GraphQLString.type.list()).build(),
    FieldBuilder("id", GraphQLString.type).build(),
    FieldBuilder("isActive", GraphQLBoolean.type).build(),
    FieldBuilder("isMutedForViewers", GraphQLBoolean.type).build(),
    FieldBuilder("tags", GraphQLString.type.list()).build(),
    FieldBuilder("teamId", GraphQLString.type).build(),
    FieldBuilder("thumbnailSrc", GraphQLString.type).build(),
    FieldBuilder("title", GraphQLString.type).build(),
    FieldBuilder("updatedAt", GraphQLString.type).build()
  )
}
