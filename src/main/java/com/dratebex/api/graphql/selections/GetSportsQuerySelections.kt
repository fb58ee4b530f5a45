/*
 * Compiled selection set for the sports query, a nullable list of Sport entries read through
 * SportFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.fragment.selections.SportFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Sport

public object GetSportsQuerySelections {
  /**
   * Requesting __typename as non-null lets the Sport fragment be matched against each element's
   * type.
   */
  private val __sports: List<CompiledSelection> =
      listOf(CompiledField.Builder(
    name = "__typename", type = GraphQLString.type.notNull()
  ).build(), CompiledFragment.Builder(
    typeCondition = "Sport", possibleTypes = listOf("Sport")
  ).selections(SportFragmentSelections.__root).build())

  /**
   * Has no arguments. It embeds __sports, so that property has to stay declared first.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "sports",
    type = Sport.type.list()
  ).selections(__sports).build())
}
