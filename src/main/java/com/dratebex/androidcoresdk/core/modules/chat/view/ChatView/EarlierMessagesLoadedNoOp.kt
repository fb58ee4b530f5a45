package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

/**
 * Empty completion passed when loading earlier messages.
 */
internal class EarlierMessagesLoadedNoOp : () -> Unit {
    /**
     * Paging in earlier messages needs no follow-up step once it completes.
     */
    override fun invoke() {
        // Intentionally does nothing.
    }
}
