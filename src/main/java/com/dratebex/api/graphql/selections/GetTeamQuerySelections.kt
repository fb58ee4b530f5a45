/*
 * Describes the single-object team query: a nullable Team whose selection is a non-null __typename
 * followed by the TeamFragmentSelections fields under a Team type condition. Each team therefore
 * has the same shape as in teamInfo and teams.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.fragment.selections.TeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team

public object GetTeamQuerySelections {
  private val __team: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "Team", possibleTypes = listOf("Team")).selections(
    TeamFragmentSelections.__root
  ).build())

  /**
   * The type is Team.type without list(), so a single object is expected. id and the two include
   * flags are read from same-named variables, and __team has to be initialized first.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "team",
    type = Team.type
  ).arguments(listOf(
    CompiledArgument.Builder("id", CompiledVariable("id")).build(),
    CompiledArgument.Builder("includeDeactivatedUsers", CompiledVariable("includeDeactivatedUsers")).build(),
    CompiledArgument.Builder("includeLargeTeamMembers",
      CompiledVariable("includeLargeTeamMembers")).build()
  ))
      .selections(__team)
      .build())
}
