/*
 * Selections for the userDetail query, which takes no arguments. It returns a single nullable
 * User, read with the same fragment fields as userToken.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User

public object GetUserDetailQuerySelections {
  /**
   * The User fragment applies only when the returned __typename is User.
   */
  private val __userDetail: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "User", possibleTypes = listOf("User")).selections(
    UserFragmentSelections.__root
  ).build())

  /**
   * Properties initialize top to bottom, so __userDetail, which this list embeds, has to stay
   * declared above it.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "userDetail",
    type = User.type
  ).selections(__userDetail).build())
}
