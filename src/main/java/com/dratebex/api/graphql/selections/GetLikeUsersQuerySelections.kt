/*
 * Describes the likeUsers query: for a postId variable it returns a nullable list of User objects.
 * Each element selects __typename and the fields of UserFragmentSelections, the same fragment the
 * user query below selects.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetLikeUsersQuerySelections {
  /**
   * Must initialize before __root. The User fragment applies only when __typename is User.
   */
  private val __likeUsers: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("User", listOf("User"))
    .selections(UserFragmentSelections.__root)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("likeUsers", User.type.list())
    .arguments(listOf(CompiledArgument.Builder("postId", CompiledVariable("postId")).build()))
    .selections(__likeUsers)
    .build()
  )
}
