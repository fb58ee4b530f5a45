package com.dratebex.androidcoresdk.core.service.chat

import com.dratebex.api.graphql.fragment.UnreadChatsFragment

/**
 * Counts of unread chat rooms and unread messages, and the unread messages of each chat by id.
 */
class UnreadChatsInfo(fragment: UnreadChatsFragment) {
    val unreadChatRooms: Int = fragment.unreadChatRooms ?: 0
    val unreadMessages: Int = fragment.unreadMessages ?: 0
    val chats: Map<String?, Int> = fragment.chats.orEmpty().mapNotNull { it?.unreadChatFragment }.associate { it.id to (it.unreadMessages ?: 0) }
}
