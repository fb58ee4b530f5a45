package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

/**
 * Empty callback used by the chat input controls.
 */
internal class ChatInputNoOp : () -> Unit {
    /**
     * Fills the callback slot of the input controls without side effects.
     */
    override fun invoke() {
        // Intentionally does nothing.
    }
}
