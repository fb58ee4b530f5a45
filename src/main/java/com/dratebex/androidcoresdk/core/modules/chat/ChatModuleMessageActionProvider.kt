/*
 * Offers a CopyTextAction for each chat message that has text, and no action for messages whose
 * message field is null.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatMessageAction
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatMessageActionProvider

class ChatModuleMessageActionProvider: ChatMessageActionProvider {
    var theModule: SYChatModule? = null
    override fun getAction(message: ChatMessage) : ChatMessageAction? {
        return if (message.message == null) null else CopyTextAction(message)
    }
}
