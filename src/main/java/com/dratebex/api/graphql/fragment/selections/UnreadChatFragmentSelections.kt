/*
 * Selects a chat's id, token and unread message count as nullable fields.
 * UnreadChatsFragmentSelections spreads this __root into each element of its chats list.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object UnreadChatFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("token", GraphQLString.type).build(),
    CompiledField.Builder("unreadMessages", GraphQLInt.type).build()
  )
}
