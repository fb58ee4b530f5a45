package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.foundation.ChatMessage

/**
 * Returns the action offered for a message, or null when it offers none.
 */
interface ChatMessageActionProvider {
    fun getAction(message: ChatMessage): ChatMessageAction?
}
