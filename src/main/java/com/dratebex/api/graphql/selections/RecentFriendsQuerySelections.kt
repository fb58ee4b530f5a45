/*
 * Describes the recentFriends query's selections: a nullable list of ChatParticipant items whose
 * length comes from the listLength variable. Each item selects __typename and the ChatParticipant
 * fragment fields, and the private item list is nested under the root field.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.list
import com.dratebex.api.graphql.fragment.selections.ChatParticipantFragmentSelections
import com.dratebex.api.graphql.type.ChatParticipant
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object RecentFriendsQuerySelections {
  /**
   * Declared before __root because object properties initialize from top to bottom, and __root
   * reads this list during its own initialization.
   */
  private val __recentFriends: List<CompiledSelection> = run {
    val __typename =
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    val _asChatParticipant =
        CompiledFragment.Builder("ChatParticipant", listOf("ChatParticipant")).selections(ChatParticipantFragmentSelections.__root).build()

    listOf(__typename, _asChatParticipant)
  }

  /**
   * The built listLength argument is wrapped in a one-element list, so arguments gets a List just
   * as the array form gets one from toList().
   */
  public val __root: List<CompiledSelection> = run {
    // The single argument is passed as an unbuilt builder, unlike the array form. The
    // recentFriends result is a list.
    listOf(CompiledField.Builder("recentFriends", ChatParticipant.type.list()).arguments(listOf(CompiledArgument.Builder("listLength", CompiledVariable("listLength")).build())).selections(__recentFriends).build())
  }
}
