package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.InlineFragment
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team

object ScheduledPostInfoFragmentSelections {
  private val team = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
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
    Field2.FieldBuilder("id", GraphQLString.type).build(),
    Field2.FieldBuilder("team", Team.type).selections(team).build()
  )
}
