package com.dratebex.api.graphql.fragment

/**
 * Unread totals plus a nullable list of chats, each holding an UnreadChatFragment.
 */
data class UnreadChatsFragment(
  val unreadChatRooms: Int?,
  val unreadMessages: Int?,
  val chats: List<Chat?>?,
) {
  /**
   * Pairs a chat's __typename with the chat fields read from the same object.
   */
  data class Chat(
    val __typename: String,
    val unreadChatFragment: UnreadChatFragment,
  )
}
