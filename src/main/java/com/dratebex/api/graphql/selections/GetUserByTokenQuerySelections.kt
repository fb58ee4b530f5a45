/*
 * Compiled selections for the userToken query, which returns one nullable User read through
 * UserFragmentSelections after a non-null __typename. GetUserDetailQuerySelections selects the
 * same User fields but takes no argument.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User

public object GetUserByTokenQuerySelections {
  private val __userToken: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "User", possibleTypes = listOf("User")).selections(
    UserFragmentSelections.__root
  ).build())

  /**
   * The single token argument is taken from the token variable at run time and is not fixed here.
   * The child list __userToken must be declared above.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "userToken",
    type = User.type
  ).arguments(listOf(
    CompiledArgument.Builder("token", CompiledVariable("token")).build()
  ))
      .selections(__userToken)
      .build())
}
