/*
 * Turns the cancel callback into a no-argument action that reads vm.chat only when invoked.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.foundation.Chat

internal class CancelChatAction(private val onCancelChat: (Chat) -> Unit, private val vm: ChatViewModel) : () -> Unit {
    override fun invoke() {
        onCancelChat(vm.chat)
    }

}
