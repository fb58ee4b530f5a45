package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.foundation.ChatMessage

interface ChatMessageActionProvider {
    /**
     * The return is non-null, so every message must get an action, even a default one.
     */
    fun getAction(message: ChatMessage): ChatMessageAction
}
