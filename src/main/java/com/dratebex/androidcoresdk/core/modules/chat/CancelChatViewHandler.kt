/*
 * Function object that forwards each chat it receives, unchanged, to the wrapped onCancelChat
 * callback.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.foundation.Chat

internal class CancelChatViewHandler(
    private val onCancelChat: (Chat) -> Unit
) : (Chat) -> Unit  {
    override fun invoke(chat: Chat) {
        onCancelChat(chat)
    }
}
