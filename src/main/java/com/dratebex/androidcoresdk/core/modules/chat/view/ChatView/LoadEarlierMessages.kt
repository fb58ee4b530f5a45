/*
 * Requests messages from the referenced message id using the service's default fetch direction,
 * then merges them into the view model on the main thread and calls completion. On failure only
 * the fetching flag is cleared, completion is skipped, and the error is logged.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import android.util.Log

import com.dratebex.androidcoresdk.core.service.chat.ChatService

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadEarlierMessages(
    viewModel: ChatViewModel,
    chatId: String,
    lastChatMessageId: Ref.ObjectRef<String?>,
    completion: () -> Unit
) {
    try {
        val earlierMessages = ChatService.shared.getChatMessages(chatId = chatId, offsetMessageId = lastChatMessageId.element)

        withContext(Dispatchers.Main) {
            viewModel.addChatMessage(earlierMessages)
            // Exactly 20 results counts as a full page, so backward loading stays enabled; 19 or
            // fewer turns it off.
            viewModel.canLoadMorePrevData = earlierMessages.size == 20
            viewModel.fetchingInProgress = false
            completion()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            viewModel.fetchingInProgress = false
        }
        Log.e("ChatViewModel", e.localizedMessage ?: "Unknown error")
    }
}
