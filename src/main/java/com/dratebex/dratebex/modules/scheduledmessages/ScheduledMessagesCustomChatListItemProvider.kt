/*
 * Supplies extra chat-list entries: the scheduled chats fetched from the chat service on each
 * request, with the container and theModule left unused.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.ChatListViewContainer
import com.dratebex.androidcoresdk.core.modules.chat.CustomChatListItemProvider
import com.dratebex.androidcoresdk.core.service.chat.ChatService

class ScheduledMessagesCustomChatListItemProvider : CustomChatListItemProvider {
    var theModule: ScheduledMessagesModule? = null

    override suspend fun customChatListItems(container: ChatListViewContainer): List<Chat> {
        return ChatService.shared.getScheduledChats()
    }
}
