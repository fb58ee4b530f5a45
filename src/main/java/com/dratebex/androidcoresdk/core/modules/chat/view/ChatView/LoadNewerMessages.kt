/*
 * Fetches messages forward from the referenced message id, excluding that message, appends them to
 * the view model on the main thread and updates whether more newer messages can load; failures are
 * logged.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import android.util.Log

import com.dratebex.androidcoresdk.core.service.chat.ChatService

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadNewerMessages(
    viewModel: ChatViewModel,
    chatId: String,
    lastestChatMessageId: Ref.ObjectRef<String?>
) {
    try {
        val newerMessages = ChatService.shared.getChatMessages(
            chatId = chatId,
            offsetMessageId = lastestChatMessageId.element,
            direction = ChatService.ChatMessageFetchDirection.forward,
            includeOffsetMessage = false
        )
        withContext(Dispatchers.Main) {
            viewModel.addChatMessage(newerMessages, append = true)
            viewModel.canLoadMoreNextData = newerMessages.size == 20
        }
        // Unlike the earlier-message loader, this flag is cleared outside the main-thread block,
        // on the caller's context.
        viewModel.fetchingInProgress = false
    } catch (e: Exception) {
        viewModel.fetchingInProgress = false
        Log.e("ChatViewModel", e.localizedMessage ?: "Unknown error")
    }
}
