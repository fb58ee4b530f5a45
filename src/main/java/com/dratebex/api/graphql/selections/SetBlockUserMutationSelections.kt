/*
 * Describes the blockUser mutation: the targetId variable feeds the field, which returns a
 * nullable list of chats. Each chat selects __typename and the Chat fragment's fields through the
 * private __blockUser list, which reuses ChatFragmentSelections.__root.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.list
import com.dratebex.api.graphql.fragment.selections.ChatFragmentSelections
import com.dratebex.api.graphql.type.Chat
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object SetBlockUserMutationSelections {
  /**
   * Must be declared above __root because object properties initialize in order, and __root passes
   * this list to selections while it is being built.
   */
  private val __blockUser: List<CompiledSelection> = run {
    val __typename =
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    // Possible types hold only Chat, so the fragment matches exactly when the returned __typename
    // is Chat.
    val _asChat =
        CompiledFragment.Builder("Chat", listOf("Chat")).selections(ChatFragmentSelections.__root).build()

    listOf(__typename, _asChat)
  }

  public val __root: List<CompiledSelection> = run {
    // blockUser is a list of chats. The Chat fragment fields apply only when the returned
    // __typename is Chat.
    listOf(CompiledField.Builder("blockUser", Chat.type.list()).arguments(listOf(CompiledArgument.Builder("targetId", CompiledVariable("targetId")).build())).selections(__blockUser).build())
  }
}
