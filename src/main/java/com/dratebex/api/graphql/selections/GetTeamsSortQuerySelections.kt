/*
 * Selects teamsSort, a nullable list of strings that takes no arguments. As a scalar list it has
 * no nested selections and no __typename.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.dratebex.api.graphql.type.GraphQLString

public object GetTeamsSortQuerySelections {
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "teamsSort",
    type = GraphQLString.type.list()
  ).build())
}
