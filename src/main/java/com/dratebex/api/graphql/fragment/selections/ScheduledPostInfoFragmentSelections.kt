package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledFragment as InlineFragment
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.notNull

object ScheduledPostInfoFragmentSelections {
  private val team = listOf<Selection>(
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder(
      "Team",
      listOf(
        "Team"
      )
    )
    .selections(TeamFragmentSelections.__root)
    .build()
  )

  /**
   * team is a single nullable object; its fields come only through the Team inline fragment
   * selected in team above.
   */
  val __root = listOf<Selection>(
    Field2.Builder("id", GraphQLString.type).build(),
    Field2.Builder("team", Team.type).selections(team).build()
  )
}
