package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat

internal class DeleteChatAndNotify(
    private val onDeleteChat: (Chat) -> Unit
) : (Chat) -> Unit {
    override fun invoke(chat: Chat) {
        // The deletion callback runs first, and if it throws, no listener is notified.
        onDeleteChat(chat)
        // Tell every module that listens for chat list events that the chat was left
        for (element in SYModuleManager.shared.modules) {
            (element as? ChatListEventHandler)?.onLeftChat(chat)
        }
    }
}
