package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster
import com.dratebex.api.graphql.type.VideoAnnotation
import com.dratebex.api.graphql.type.VideoClipProgress
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledFragment.Builder as InlineFragmentBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Field set for a video clip. The private lists sit above __root because object properties
 * initialize top to bottom; moving __root above them would hand it null selections.
 */
object VideoClipFragmentSelections {
  private val __annotations: List<Selection> = run {
    // The non-null __typename lets each response object be matched against the inline fragment's
    // type condition below.
    val root = FieldBuilder("__typename", GraphQLString.type.notNull()).build()
    // The fragment's fields apply only when __typename is VideoAnnotation, the single possible
    // type listed.
    val VideoAnnotation= InlineFragmentBuilder("VideoAnnotation",
      listOf("VideoAnnotation"))
    VideoAnnotation.selections(VideoAnnotationFragmentSelections.__root)
    listOf(
      root,
      
      VideoAnnotation.build()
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

  private val __progressState: List<Selection> = run {
    val root = FieldBuilder("__typename", GraphQLString.type.notNull()).build()
    val VideoClipProgress= InlineFragmentBuilder("VideoClipProgress",
      listOf("VideoClipProgress"))
    VideoClipProgress.selections(VideoClipProgressFragmentSelections.__root)
    listOf(
      root,
      
      VideoClipProgress.build()
    )
  }

  /**
   * annotations is a nullable list of annotation objects. createdBy and progressState are single
   * nested objects that reuse the Poster and progress field sets.
   */
  val __root: List<Selection> = listOf(
    FieldBuilder("annotations", VideoAnnotation.type.list()).selections(__annotations).build(),
    FieldBuilder("contentCategory", GraphQLString.type).build(),
    FieldBuilder("createdAt", GraphQLString.type).build(),
    FieldBuilder("createdBy", Poster.type).selections(__createdBy).build(),
    FieldBuilder("duration", GraphQLFloat.type).build(),
    FieldBuilder("eventIds", GraphQLString.type.list()).build(),
    FieldBuilder("id", GraphQLString.type).build(),
    FieldBuilder("progressState", VideoClipProgress.type).selections(__progressState).build(),
    FieldBuilder("isMutedForViewers", GraphQLBoolean.type).build(),
    FieldBuilder("isOriginal", GraphQLBoolean.type).build(),
    FieldBuilder("modifiedAt", GraphQLString.type).build(),
    FieldBuilder("showOnLibrary", GraphQLBoolean.type).build(),
    FieldBuilder("src", GraphQLString.type).build(),
    FieldBuilder("tags", GraphQLString.type.list()).build(),
    FieldBuilder("teamId", GraphQLString.type).build(),
    FieldBuilder("thumbnailSrc", GraphQLString.type).build(),
    FieldBuilder("title", GraphQLString.type).build(),
    FieldBuilder("trimEnd", GraphQLFloat.type).build(),
    FieldBuilder("trimStart", GraphQLFloat.type).build(),
    FieldBuilder("type", GraphQLString.type).build(),
    FieldBuilder("uploadId", GraphQLString.type).build(),
    FieldBuilder("isZipRequiredForDownload", GraphQLBoolean.type).build()
  )
}
