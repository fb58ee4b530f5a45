/*
 * Keeps a chat's scheduled-message count in Compose state, so views that read it recompose when it
 * changes. If the chat has no last message and a positive count, the chat list shows a custom
 * last-message view. Updates copy the count from another chat's extension.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatExtension
import com.dratebex.dratebex.modules.scheduledmessages.view.chatList.ChatListItemCustomLastMessageView

class ScheduledChatExtension(
    number: Int
): ChatExtension() {
    var numberScheduledMessages: Int by mutableIntStateOf(0)

    init {
        numberScheduledMessages = number
    }

    override fun customLastMessageView(chat: Chat): (@Composable () -> Unit)? {
        // Uses the chat's first ScheduledChatExtension, which need not be this instance; if there
        // is none, no custom view is shown.
        val extension = chat.extensions.firstOrNull { it is ScheduledChatExtension } as? ScheduledChatExtension ?: return null
        return if(chat.lastMessage.value == null && extension.numberScheduledMessages > 0) {
            {
                ChatListItemCustomLastMessageView(chat = chat, chatExtension = extension)
            }
        } else null
    }

    /**
     * Only a count of exactly 0 makes the chat empty.
     */
    override fun isEmptyChat(): Boolean = numberScheduledMessages == 0

    override fun onUpdate(from: Chat) {
        // If the source chat has no such extension, the current count stays.
        val extension = from.extensions.firstOrNull { it is ScheduledChatExtension } as? ScheduledChatExtension ?: return
        numberScheduledMessages = extension.numberScheduledMessages
    }

    fun updateNumberScheduledMessages(newNumber: Int) {
        numberScheduledMessages = newNumber
    }
}
