/*
 * Selection tree for the teamInfo query, which returns a nullable list of Team objects. Each one
 * is matched by __typename to the Team fragment and read with TeamFragmentSelections, the same
 * fragment GetTeamQuerySelections and GetTeamsQuerySelections use.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.fragment.selections.TeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team

public object GetTeamInfoQuerySelections {
  private val __teamInfo: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "Team", possibleTypes = listOf("Team")).selections(
    TeamFragmentSelections.__root
  ).build())

  /**
   * ids and includeDeactivatedUsers are taken from the operation variables of those names. Unlike
   * team, the result type here is wrapped in list().
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "teamInfo",
    type = Team.type.list()
  ).arguments(listOf(
    CompiledArgument.Builder("ids", CompiledVariable("ids")).build(),
    CompiledArgument.Builder("includeDeactivatedUsers", CompiledVariable("includeDeactivatedUsers")).build()
  ))
      .selections(__teamInfo)
      .build())
}
