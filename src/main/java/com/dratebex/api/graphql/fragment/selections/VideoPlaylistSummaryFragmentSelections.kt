package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledFragment.Builder as InlineFragmentBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Lighter playlist field set. clipIds carries only clip id strings, so no clip, annotation or
 * progress data is fetched.
 */
object VideoPlaylistSummaryFragmentSelections {
  /**
   * This must stay above __root, which reads it during initialization.
   */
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
   * Adds deletedAt, which the full playlist selection does not request. Every field here is
   * nullable.
   */
  val __root: List<Selection> = listOf(
    FieldBuilder("clipIds", GraphQLString.type.list()).build(),
    FieldBuilder("contentCategory", GraphQLString.type).build(),
    FieldBuilder("createdAt", GraphQLString.type).build(),
    FieldBuilder("createdBy", Poster.type).selections(__createdBy).build(),
    FieldBuilder("deletedAt", GraphQLString.type).build(),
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
