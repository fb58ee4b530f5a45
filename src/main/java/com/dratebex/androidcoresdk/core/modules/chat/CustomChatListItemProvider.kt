/*
 * Suspending source of custom chats for a chat list, given the ChatListViewContainer that asks for
 * them.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.foundation.Chat

interface CustomChatListItemProvider {
    suspend fun customChatListItems(container: ChatListViewContainer): List<Chat>
}
