/*
 * Describes a lighter playlist selection that names clips only by their id strings in clipIds, so
 * no clip, annotation or progress data is nested. The only object field is createdBy, read through
 * PosterFragmentSelections. It also requests deletedAt, which the full playlist selection does
 * not. __createdBy must stay above __root so that it is initialised first.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object VideoPlaylistSummaryFragmentSelections {
  /**
   * A required __typename is paired with the Poster fragment so the author object's type can be
   * checked before its fields apply.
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
   * Every field is nullable. The lists clipIds, eventIds and tags may also hold null items.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("clipIds", GraphQLString.type.list()).build(),
    CompiledField.Builder("contentCategory", GraphQLString.type).build(),
    CompiledField.Builder("createdAt", GraphQLString.type).build(),
    CompiledField.Builder("createdBy", Poster.type).selections(__createdBy).build(),
    CompiledField.Builder("deletedAt", GraphQLString.type).build(),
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
