/*
 * Describes the selection set for a video clip: its scalar fields plus three object fields whose
 * contents come from other fragment selection lists. Each nested object gets its own private list
 * that pairs a required __typename with a fragment on that object's type, and __root attaches
 * those lists with selections(). Kotlin initialises object properties in declaration order, so the
 * three private lists must stay above __root; if they were moved below it, they would still be
 * unset when __root is built. VideoPlaylistFragmentSelections reuses __root for each clip in a
 * playlist.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster
import com.dratebex.api.graphql.type.VideoAnnotation
import com.dratebex.api.graphql.type.VideoClipProgress
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object VideoClipFragmentSelections {
  /**
   * __typename is requested as non-null for each annotation so the object's concrete type can be
   * checked against the fragment's type condition before the fields of
   * VideoAnnotationFragmentSelections.__root are applied.
   */
  private val __annotations: List<CompiledSelection> = run {
    val root = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    // The builder takes the type condition and the list of possible types, and both are only
    // VideoAnnotation here, so the fragment's fields apply when __typename is VideoAnnotation.
    val VideoAnnotation= CompiledFragment.Builder("VideoAnnotation",
      listOf("VideoAnnotation"))
    VideoAnnotation.selections(VideoAnnotationFragmentSelections.__root)
    listOf(
      root,
      
      VideoAnnotation.build()
    )
  }

  /**
   * Uses the same pattern for the clip's author, taking its field list from
   * PosterFragmentSelections.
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
   * Uses the same pattern for progressState, whose only field, currentProgress, comes from
   * VideoClipProgressFragmentSelections.
   */
  private val __progressState: List<CompiledSelection> = run {
    val root = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    val VideoClipProgress= CompiledFragment.Builder("VideoClipProgress",
      listOf("VideoClipProgress"))
    VideoClipProgress.selections(VideoClipProgressFragmentSelections.__root)
    listOf(
      root,
      
      VideoClipProgress.build()
    )
  }

  /**
   * annotations is a nullable list of nullable VideoAnnotation objects, each read with
   * __annotations. createdBy and progressState are single nullable objects, each read with its own
   * list. The remaining entries are nullable scalars or nullable scalar lists.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("annotations", VideoAnnotation.type.list()).selections(__annotations).build(),
    CompiledField.Builder("contentCategory", GraphQLString.type).build(),
    CompiledField.Builder("createdAt", GraphQLString.type).build(),
    CompiledField.Builder("createdBy", Poster.type).selections(__createdBy).build(),
    CompiledField.Builder("duration", GraphQLFloat.type).build(),
    CompiledField.Builder("eventIds", GraphQLString.type.list()).build(),
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("progressState", VideoClipProgress.type).selections(__progressState).build(),
    CompiledField.Builder("isMutedForViewers", GraphQLBoolean.type).build(),
    CompiledField.Builder("isOriginal", GraphQLBoolean.type).build(),
    CompiledField.Builder("modifiedAt", GraphQLString.type).build(),
    CompiledField.Builder("showOnLibrary", GraphQLBoolean.type).build(),
    CompiledField.Builder("src", GraphQLString.type).build(),
    CompiledField.Builder("tags", GraphQLString.type.list()).build(),
    CompiledField.Builder("teamId", GraphQLString.type).build(),
    CompiledField.Builder("thumbnailSrc", GraphQLString.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("trimEnd", GraphQLFloat.type).build(),
    CompiledField.Builder("trimStart", GraphQLFloat.type).build(),
    CompiledField.Builder("type", GraphQLString.type).build(),
    CompiledField.Builder("uploadId", GraphQLString.type).build(),
    CompiledField.Builder("isZipRequiredForDownload", GraphQLBoolean.type).build()
  )
}
