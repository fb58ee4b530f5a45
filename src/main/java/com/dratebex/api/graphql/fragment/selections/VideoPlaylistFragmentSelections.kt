package com.dratebex.api.graphql.fragment.selections

import S6.Field2.FieldBuilder
import S6.InlineFragment.InlineFragmentBuilder
import S6.Selection
import S6.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster
import com.dratebex.api.graphql.type.VideoClip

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
    val root = FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build()
    val VideoClip= InlineFragmentBuilder("VideoClip",
      listOf("VideoClip"))
    VideoClip.selections(VideoClipFragmentSelections.__root)
    listOf(
      root,
      
      VideoClip.build()
    )
  }

  private val __createdBy: List<Selection> = run {
    val root = FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build()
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
    FieldBuilder("clips", TypeWrapper.list(VideoClip.type)).selections(__clips).build(),
    FieldBuilder("contentCategory", GraphQLString.type).build(),
    FieldBuilder("createdAt", GraphQLString.type).build(),
    FieldBuilder("createdBy", Poster.type).selections(__createdBy).build(),
    FieldBuilder("duration", GraphQLFloat.type).build(),
    FieldBuilder("eventIds", TypeWrapper.list(GraphQLString.type)).build(),
    FieldBuilder("id", GraphQLString.type).build(),
    FieldBuilder("isActive", GraphQLBoolean.type).build(),
    FieldBuilder("isMutedForViewers", GraphQLBoolean.type).build(),
    FieldBuilder("tags", TypeWrapper.list(GraphQLString.type)).build(),
    FieldBuilder("teamId", GraphQLString.type).build(),
    FieldBuilder("thumbnailSrc", GraphQLString.type).build(),
    FieldBuilder("title", GraphQLString.type).build(),
    FieldBuilder("updatedAt", GraphQLString.type).build()
  )
}
