package com.dratebex.api.graphql.fragment.selections

import S6.r_2
import S6.s_2
import S6.t_2
import S6.x_2
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString

object UnreadChatsFragmentSelections {
  /**
   * Declared before __root so it is already built when __root reads it. The __typename entry sits
   * beside the UnreadChat type condition.
   */
  private val chats: List<x_2> = listOf(
    r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
    s_2.a_2("UnreadChat", listOf("UnreadChat")).apply { b(UnreadChatFragmentSelections.__root) }.a()
  )

  val __root: List<x_2> = listOf(
    r_2.a_2("unreadChatRooms", GraphQLInt.type).b(),
    r_2.a_2("unreadMessages", GraphQLInt.type).b(),
    r_2.a_2("chats", t_2.a(com.dratebex.api.graphql.type.UnreadChat.type))
        .apply { c(chats) }
        .b()
  )
}
