/*
 * Callable that writes each received string into the view model's chat title.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

class ChatTitleSetter(private val viewModel: ChatViewModel) : (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.chatTitle = result
    }
}
