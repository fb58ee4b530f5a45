package com.dratebex.api.graphql.selections

import compiled.Field
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper

import com.dratebex.api.graphql.fragment.selections.TeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team

public object GetVideoAccessQuerySelections {
  /**
   * Must precede __root, since object properties initialize top to bottom.
   */
  private val __videoAccess: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder("Team", listOf("Team")).selections(TeamFragmentSelections.__root).build()
  )

  /**
   * A nullable list of Team, each selected through the Team fragment.
   */
  public val __root: List<Selection> = listOf(
    Field.FieldBuilder("videoAccess", TypeWrapper.list(Team.type)).selections(__videoAccess).build()
  )
}
