/*
 * Models the chats query for Apollo as a nullable list of Chat objects, each read through the
 * shared Chat fragment. __root carries six variable-bound arguments and nests the private __chats
 * selection under the list.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.ChatFragmentSelections
import com.dratebex.api.graphql.type.Chat
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetChatsQuerySelections {
  /**
   * __typename accompanies the fragment so its Chat type condition can be matched per item.
   */
  private val __chats: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("Chat", listOf("Chat"))
    .selections(ChatFragmentSelections.__root).build()
  )

  /**
   * direction, includeDeactivatedUsers, limit, loadAll, startingChatId and teamId each read the
   * same-named query variable; none has a literal value here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("chats", Chat.type.list())
    .arguments(listOf(
        CompiledArgument.Builder("direction", CompiledVariable("direction")).build(),
        CompiledArgument.Builder("includeDeactivatedUsers", CompiledVariable("includeDeactivatedUsers")).build(),
        CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
        CompiledArgument.Builder("loadAll", CompiledVariable("loadAll")).build(),
        CompiledArgument.Builder("startingChatId", CompiledVariable("startingChatId")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
    ))
    .selections(__chats).build()
  )
}
