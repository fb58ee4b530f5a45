/*
 * Invoked as a no-argument callback, it launches a coroutine on the supplied scope that renames
 * the model's chat to its current title, then closes the shared alert if the rename succeeds.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenEditChatConfAction(
    private val customScope: CoroutineScope,
    private val model: ChatViewModel
) : () -> Unit {
    override fun invoke() {
        customScope.launch {
            val conversationId = model.chat.id ?: return@launch
            val title = model.chatTitle
            val error = model.renameChat(
                conversationId,
                title
            )
            // On error, the chat's custom title stays unchanged and the alert stays open.
            if (error != null) return@launch
            model.chat.customChatTitle = model.chatTitle
            AlertViewService.shared.close()
        }
    }
}
