/*
 * Applies a loaded page of chat messages to the view model, sets paging and scroll state, clears
 * both loading flags, then calls completion.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.foundation.ChatMessageEx

fun getChatMessagesSetup(
    viewModel: ChatViewModel,
    combinedMessages: List<ChatMessageEx>,
    messages: ArrayList<ChatMessageEx>,
    nextMessages: ArrayList<ChatMessageEx>?,
    initialMessageId: String?,
    completion: () -> Unit
) {
    viewModel.addChatMessage(combinedMessages)
        // Paging stays on only when a page has exactly 20 items; a null next list compares false,
        // disabling forward loading.
        viewModel.canLoadMorePrevData = messages.size == 20
        viewModel.canLoadMoreNextData = nextMessages?.size == 20
        if (initialMessageId == null) {
            viewModel.setTheLastMessage(messages)
            viewModel.scrollToBottom = true
        }
        viewModel.fetchingInProgress = false
        viewModel.messageListRefreshing = false
        completion()
}
