package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

/**
 * Requests earlier messages from the view model.
 */
internal class MoreEarlierMessagesAction(private val vm: ChatViewModel) : () -> Unit {
    override fun invoke() {
        // Each click starts a new request; nothing here blocks repeated taps.
        vm.getMoreEarlierMessages(
            completion = EarlierMessagesLoadedNoOp()
        )
    }
}
