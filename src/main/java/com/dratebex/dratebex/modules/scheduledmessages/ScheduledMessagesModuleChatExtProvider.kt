/*
 * Attaches a chat extension carrying each chat's scheduled message count, as read from the chat
 * fragment.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.foundation.ChatExtension
import com.dratebex.androidcoresdk.core.foundation.ChatExtensionProvider
import com.dratebex.api.graphql.fragment.ChatFragment

class ScheduledMessagesModuleChatExtProvider : ChatExtensionProvider {

    var theModule: ScheduledMessagesModule? = null

    override fun chatExtension(chat: ChatFragment): ChatExtension? {
        // A missing count gives no extension; otherwise the count is converted to Int, so a count
        // of 3 yields ScheduledChatExtension(3).
        return chat.numberScheduledMessages?.toInt()?.let { scheduledAmount ->
            ScheduledChatExtension(scheduledAmount)
        }
    }

}
