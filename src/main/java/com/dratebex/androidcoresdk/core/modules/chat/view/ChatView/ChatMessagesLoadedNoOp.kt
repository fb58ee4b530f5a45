package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

/**
 * Empty completion passed when loading chat messages.
 */
internal class ChatMessagesLoadedNoOp : () -> Unit {
    /**
     * Message loading finishes with no follow-up action on completion.
     */
    override fun invoke() {
        // Intentionally does nothing.
    }
}
