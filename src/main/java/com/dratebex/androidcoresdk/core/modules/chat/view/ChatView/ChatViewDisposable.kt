package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import state.Disposable
import state.MutableValue

/**
 * Tells the chat module that the chat is closing when the view is disposed.
 */
class ChatViewDisposable(private val viewModel: MutableValue<ChatViewModel?>) : Disposable {

    override fun dispose() {
        // Nothing is reported if the view model never loaded.
        val vm = viewModel.value ?: return
        val chatModule = SYModuleManager.shared.findModule("SYChatModule")
        if (chatModule is SYChatModule) {
            // A missing chat, token or module skips the closing notice.
            vm.chat?.token?.let { chatModule.onChatClosing(it) }
        }
    }
}
