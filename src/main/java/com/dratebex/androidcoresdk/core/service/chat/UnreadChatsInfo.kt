package com.dratebex.androidcoresdk.core.service.chat

import com.dratebex.api.graphql.fragment.UnreadChatsFragment

/**
 * Counts of unread chat rooms and unread messages.
 */
class UnreadChatsInfo(fragment: UnreadChatsFragment) {
    val unreadChatRooms: Int = fragment.unreadChatRooms ?: 0
    val unreadMessages: Int = fragment.unreadMessages ?: 0
}
