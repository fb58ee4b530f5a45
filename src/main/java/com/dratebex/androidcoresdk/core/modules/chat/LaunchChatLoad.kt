/*
 * Starts loadChatIntoViewModel in a new coroutine and returns at once. The caller learns the
 * outcome later through vmState on success or errorState on failure.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import androidx.compose.runtime.MutableState
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewModel
import com.dratebex.androidcoresdk.core.service.media.SharableItemContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun launchChatLoad(
    scope: CoroutineScope,
    chatId: String,
    module: SYChatModule,
    sharableItems: List<SharableItemContext>?,
    vmState: MutableState<ChatViewModel?>,
    errorState: MutableState<String?>,
) {
    // Dispatchers.Default moves the load off the caller's thread. Because the job belongs to
    // scope, cancelling that scope also cancels the load.
    scope.launch(Dispatchers.Default) {
        loadChatIntoViewModel(
            chatId,
            module,
            sharableItems,
            vmState,
            errorState
        )
    }
}
