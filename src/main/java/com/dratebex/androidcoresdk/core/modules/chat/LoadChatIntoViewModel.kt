/*
 * Asks the module for a chat view model and publishes it into Compose state, or publishes the
 * error message if the load fails. After either outcome it adds any shared items to whatever model
 * vmState holds.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import androidx.compose.runtime.MutableState
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewModel
import com.dratebex.androidcoresdk.core.service.media.SharableItemContext

internal suspend fun loadChatIntoViewModel(
    chatId: String,
    module: SYChatModule,
    sharableItems: List<SharableItemContext>?,
    vmState: MutableState<ChatViewModel?>,
    errorState: MutableState<String?>,
) {
    // IDs starting with "ch" are chat IDs; anything else is treated as an invite token
    val (id, token) = if (chatId.startsWith("ch")) chatId to null else null to chatId
    // For example, "ch42" becomes id "ch42" with a null token, and "x9" becomes a null id with
    // token "x9".
    try {
        val viewModel = module.loadChatVM(
            chatID = id,
            inviteToken = token,
        )
        vmState.value = viewModel
    } catch (error: Exception) {
        // localizedMessage can be null, and then errorState is set to null.
        errorState.value = error.localizedMessage
    }

    // This step runs even after a failed load. A null vmState skips every item; otherwise the
    // items go to whatever model it holds.
    if (sharableItems?.isNotEmpty() == true) {
        sharableItems.forEach { item ->
            vmState.value?.addSharableItem(item)
        }
    }
}
