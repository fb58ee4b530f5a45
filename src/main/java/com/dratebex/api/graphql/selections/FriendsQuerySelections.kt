/*
 * Spells out the friends query for Apollo as a nullable list of Friend objects, each read through
 * the shared Friend fragment; __root nests the private __friends selection under that list.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.FriendFragmentSelections
import com.dratebex.api.graphql.type.Friend
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object FriendsQuerySelections {
  /**
   * __typename is fetched so the fragment, which applies to type Friend, can be matched to each
   * item.
   */
  private val __friends: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("Friend", listOf("Friend"))
    .selections(FriendFragmentSelections.__root).build()
  )

  /**
   * All three arguments are read from same-named query variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("friends", Friend.type.list())
    .arguments(listOf(
        CompiledArgument.Builder("eventId", CompiledVariable("eventId")).build(),
        CompiledArgument.Builder("includeDeactivatedUsers", CompiledVariable("includeDeactivatedUsers")).build(),
        CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
    ))
    .selections(__friends).build()
  )
}
