package com.dratebex.api.graphql.fragment.selections

import S6.r_2
import S6.x_2
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString

/**
 * UnreadChatsFragmentSelections spreads this under its chats field.
 */
object UnreadChatFragmentSelections {
  val __root: List<x_2> = listOf(
    r_2.a_2("id", GraphQLString.type).b(),
    r_2.a_2("token", GraphQLString.type).b(),
    r_2.a_2("unreadMessages", GraphQLInt.type).b()
  )
}
