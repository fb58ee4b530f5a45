package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as r_2
import com.apollographql.apollo3.api.CompiledSelection as x_2

/**
 * UnreadChatsFragmentSelections spreads this under its chats field.
 */
object UnreadChatFragmentSelections {
  val __root: List<x_2> = listOf(
    r_2.Builder("id", GraphQLString.type).build(),
    r_2.Builder("token", GraphQLString.type).build(),
    r_2.Builder("unreadMessages", GraphQLInt.type).build()
  )
}
