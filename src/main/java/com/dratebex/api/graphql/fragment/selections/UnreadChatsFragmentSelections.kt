/*
 * Selects unread totals plus a list of chats. Each chat element requests its non-null __typename
 * and then the UnreadChat fragment from UnreadChatFragmentSelections.__root. The private chats
 * list is declared before __root, which reads it while the object initializes.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object UnreadChatsFragmentSelections {
  private val chats: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("UnreadChat", listOf("UnreadChat")).apply { selections(UnreadChatFragmentSelections.__root) }.build()
  )

  /**
   * Both counts are nullable Ints, so a missing total is read as null, not zero.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("unreadChatRooms", GraphQLInt.type).build(),
    CompiledField.Builder("unreadMessages", GraphQLInt.type).build(),
    CompiledField.Builder("chats", com.dratebex.api.graphql.type.UnreadChat.type.list())
        .apply { selections(chats) }
        .build()
  )
}
