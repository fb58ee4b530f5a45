/*
 * Declares the ScheduledPostInfo fragment's selections: a nullable id and a single team object,
 * reached through a wrapper that checks __typename against Team before applying
 * TeamFragmentSelections. team is declared before __root, so it is already set when __root is
 * built.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object ScheduledPostInfoFragmentSelections {
  private val team = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Team",
      listOf(
        "Team"
      )
    )
    .selections(TeamFragmentSelections.__root)
    .build()
  )

  val __root = listOf<CompiledSelection>(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("team", Team.type).selections(team).build()
  )
}
