/*
 * Describes the friendRequests query: a nullable list of FriendRequest objects paged by limit and
 * offset variables rather than page and perPage. Each element selects __typename and the
 * FriendRequestFragmentSelections fields.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.FriendRequestFragmentSelections
import com.dratebex.api.graphql.type.FriendRequest
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetFriendRequestsQuerySelections {
  /**
   * The fragment's only possible type is FriendRequest, so its fields are read when __typename
   * matches. This must initialize before __root.
   */
  private val __friendRequests: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("FriendRequest", listOf("FriendRequest"))
    .selections(FriendRequestFragmentSelections.__root)
    .build()
  )

  /**
   * limit and offset are bound by name to operation variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("friendRequests", FriendRequest.type.list())
    .arguments(listOf(CompiledArgument.Builder("limit", CompiledVariable("limit")).build(), CompiledArgument.Builder("offset", CompiledVariable("offset")).build()))
    .selections(__friendRequests)
    .build()
  )
}
