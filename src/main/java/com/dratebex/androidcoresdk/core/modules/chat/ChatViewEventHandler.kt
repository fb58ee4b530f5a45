/*
 * Chat view callbacks: onCreateNewChat must be implemented, while didChatViewAppear does nothing
 * by default.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.foundation.Chat

interface ChatViewEventHandler {
    fun onCreateNewChat(chat: Chat)

    fun didChatViewAppear(chat: Chat) = Unit
}
