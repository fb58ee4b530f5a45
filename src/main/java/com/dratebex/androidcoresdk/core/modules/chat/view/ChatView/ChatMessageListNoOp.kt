package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

/**
 * Empty callback used by the chat message list.
 */
internal class ChatMessageListNoOp : () -> Unit {
    /**
     * Gives the message list a required callback that has no effect.
     */
    override fun invoke() {
        // Intentionally does nothing.
    }
}
