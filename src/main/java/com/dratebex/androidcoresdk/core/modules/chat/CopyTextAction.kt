/*
 * Menu action that copies a chat message's text to the app's clipboard manager.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import androidx.compose.ui.text.AnnotatedString

import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatMessageAction

class CopyTextAction(chatMessage: ChatMessage): ChatMessageAction() {

    var chatMessage: ChatMessage? = chatMessage

    init { weight = 10 }

    override fun buttonAction() : () -> Unit {
        // The lambda reads chatMessage when it is invoked, not when it is built. A null message
        // copies an empty string, and a null clipManager makes the tap do nothing.
        return {
            SYApplication.shared.clipManager?.setText(AnnotatedString(chatMessage?.message ?: "")) }
    }

    override fun menuTitle() : String {
        return "Copy text"
    }
}
