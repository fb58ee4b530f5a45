/*
 * Defines the PollChoice fragment's selections: four nullable scalars plus a votes list whose
 * elements are read through the Poster fragment.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object PollChoiceFragmentSelections {
  /**
   * Applied to each element of votes. An element's non-null __typename must be Poster for
   * PosterFragmentSelections.__root to apply, and accessing that property initializes
   * PosterFragmentSelections first.
   */
  private val __votes: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("Poster",
              listOf("Poster")).apply { selections(PosterFragmentSelections.__root) }.build()
          )

  /**
   * votes is a nullable list of nullable Poster objects, because neither the list nor Poster.type
   * is wrapped in notNull; voteCount maps to a Kotlin Int.
   */
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("id", GraphQLString.type).build(),
          CompiledField.Builder("desc", GraphQLString.type).build(),
          CompiledField.Builder("voteCount", GraphQLInt.type).build(),
          CompiledField.Builder("currentUserVote", GraphQLBoolean.type).build(),
          CompiledField.Builder("votes", Poster.type.list()).apply { selections(__votes) }.build()
          )
}
