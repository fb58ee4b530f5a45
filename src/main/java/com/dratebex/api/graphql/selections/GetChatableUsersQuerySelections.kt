/*
 * Declares the chatableUsers query for Apollo as a nullable list of User objects, each read
 * through the shared User fragment.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetChatableUsersQuerySelections {
  /**
   * __typename is fetched so the fragment's User type condition can be tested on each item.
   */
  private val __chatableUsers: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("User", listOf("User"))
    .selections(UserFragmentSelections.__root).build()
  )

  /**
   * The field takes no arguments.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("chatableUsers", User.type.list())
    .selections(__chatableUsers).build()
  )
}
