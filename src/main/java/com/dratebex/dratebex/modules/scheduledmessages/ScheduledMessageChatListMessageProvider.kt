/*
 * Builds a scheduled-message chat list item for chats with no last message and at least one
 * scheduled message.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListItemCustomMessage
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListItemCustomMessageProvider

class ScheduledMessageChatListMessageProvider: ChatListItemCustomMessageProvider {

    /**
     * Must be assigned before a matching chat arrives, because messageView unwraps it with !!.
     */
    var theModule : ScheduledMessagesModule? = null

    override fun messageView(
        chat: Chat
    ): ChatListItemCustomMessage? {
        if (( chat.lastMessage.value == null) && ( chat.numberScheduledMessages.value!=null && chat.numberScheduledMessages.value!!.toInt() > 0 )) {
           // The view lambda calls the package's one-argument composable, not this class's
           // two-argument constructor.
           return ChatListItemCustomMessage(
                view = {
                    ChatListItemCustomMessage(
                        chat
                    )
                },
                module = theModule!!
            )
        }else{
            return null
        }
    }

}
