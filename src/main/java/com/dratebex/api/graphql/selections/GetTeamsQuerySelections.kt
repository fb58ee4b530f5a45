/*
 * Holds the selection tree for the teams query: a nullable list of Team objects, each read as a
 * non-null __typename plus the TeamFragmentSelections fields under the Team type condition. The
 * nested list is declared before __root, which embeds it, because object properties initialize top
 * to bottom.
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

public object GetTeamsQuerySelections {
  private val __teams: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "Team", possibleTypes = listOf("Team")).selections(
    TeamFragmentSelections.__root
  ).build())

  /**
   * All five filter arguments, archivedOnly, featureId, includeArchived, includeLargeTeams and
   * teamType, come from same-named variables. None has a value fixed here, so the variables sent
   * with the operation choose the result set.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "teams",
    type = Team.type.list()
  ).arguments(listOf(
    CompiledArgument.Builder("archivedOnly", CompiledVariable("archivedOnly")).build(),
    CompiledArgument.Builder("featureId", CompiledVariable("featureId")).build(),
    CompiledArgument.Builder("includeArchived", CompiledVariable("includeArchived")).build(),
    CompiledArgument.Builder("includeLargeTeams", CompiledVariable("includeLargeTeams")).build(),
    CompiledArgument.Builder("teamType", CompiledVariable("teamType")).build()
  ))
      .selections(__teams)
      .build())
}
