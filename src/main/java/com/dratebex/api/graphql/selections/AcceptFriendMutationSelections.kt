/*
 * Describes the shape of the friendAccept mutation as Apollo compiled selections. The root is one
 * nullable User field that takes the inviteToken variable. Beneath it sit the non-null __typename
 * and the shared User fragment's fields.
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
import com.apollographql.apollo3.api.notNull

public object AcceptFriendMutationSelections {
  /**
   * Must stay declared above __root. Object properties initialise in textual order, so a later
   * declaration would still be null when __root captures it.
   */
  private val __friendAccept: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("User", listOf("User")).apply {
        this.selections(UserFragmentSelections.__root)
      }.build()
  )

  /**
   * The nullable result type means a null friendAccept is valid, and no sub-field is then read.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("friendAccept", User.type).arguments(listOf(CompiledArgument.Builder("inviteToken", CompiledVariable("inviteToken")).build())).selections(__friendAccept).build())
}
