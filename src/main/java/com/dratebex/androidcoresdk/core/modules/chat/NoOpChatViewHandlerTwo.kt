/*
 * Chat callback that does nothing, for slots that need a handler but no action.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.foundation.Chat

internal object NoOpChatViewHandlerTwo : (Chat) -> Unit {
    override fun invoke(chat: Chat) = Unit
}
