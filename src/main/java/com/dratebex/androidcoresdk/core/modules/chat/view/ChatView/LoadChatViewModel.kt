/*
 * Sets the view model once, by finding the chat module by name and asking it to load the view
 * model for chatId.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import android.util.Log
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import androidx.compose.runtime.MutableState

/**
 * Loads the chat view model through the chat module when none is set yet.
 */
internal suspend fun loadChatViewModel(viewModel: MutableState<ChatViewModel?>, chatId: String) {
    // An existing view model is never replaced or loaded again.
    if (viewModel.value != null) return
    val chatModule = SYModuleManager.shared.findModule("SYChatModule")
    if (chatModule == null) return
    // A missing module or one of another type leaves the value null without logging.
    if (chatModule !is SYChatModule) return
    try {
        // A failed load is logged under the ChatView tag and leaves the value null.
        viewModel.value = chatModule.loadChatVM(chatId)
    } catch (e: Exception) {
        Log.e("ChatView", e.localizedMessage ?: "Unknown error")
    }
}
