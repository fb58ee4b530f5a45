/*
 * Compiled selections for the teammates query, which yields a nullable list of Teammate objects.
 * Each element selects __typename and, when that value is Teammate, the fields from
 * TeammateFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.fragment.selections.TeammateFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Teammate

public object GetTeammatesQuerySelections {
  /**
   * Child list for each Teammate element. It sits above __root because object initializers run in
   * declaration order and __root embeds it.
   */
  private val __teammates: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "Teammate", possibleTypes =
      listOf("Teammate")).selections(
    TeammateFragmentSelections.__root
  ).build())

  /**
   * Four arguments, eventId, includeDeactivatedUsers, skipFriends and teamType, are each bound to
   * a variable of the same name. Filtering is therefore set by the caller's variables.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "teammates",
    type = Teammate.type.list()
  ).arguments(listOf(
    CompiledArgument.Builder("eventId", CompiledVariable("eventId")).build(),
    CompiledArgument.Builder("includeDeactivatedUsers", CompiledVariable("includeDeactivatedUsers")).build(),
    CompiledArgument.Builder("skipFriends", CompiledVariable("skipFriends")).build(),
    CompiledArgument.Builder("teamType", CompiledVariable("teamType")).build()
  ))
      .selections(__teammates)
      .build())
}
