/*
 * Forwards each invocation to the view model's openEditChat().
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

internal class OpenEditChatAction(private val vm: ChatViewModel) : () -> Unit {
    override fun invoke() {
        vm.openEditChat()
    }

}
