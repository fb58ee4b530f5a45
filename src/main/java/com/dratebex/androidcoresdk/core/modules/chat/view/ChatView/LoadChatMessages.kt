package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

/**
 * Loads the chat messages of the view model.
 */
internal suspend fun loadChatMessages(vm: ChatViewModel) {
    // The completion does nothing, so loading triggers no follow-up here.
    vm.getChatMessages(
        completion = ChatMessagesLoadedNoOp()
    )
}
