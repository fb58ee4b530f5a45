/*
 * Function object that forwards each chat it receives, unchanged, to the onDeleteChat callback it
 * wraps.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.foundation.Chat

internal class DeleteChatHandler(
    private val onDeleteChat: (Chat) -> Unit
) : (Chat) -> Unit {
    override fun invoke(chat: Chat) {
        onDeleteChat(chat)
    }
}
