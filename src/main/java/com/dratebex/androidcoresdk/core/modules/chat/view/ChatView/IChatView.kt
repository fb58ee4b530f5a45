/*
 * Defines what a chat screen exposes: its chat, its view model, and a way to open a chat with a
 * user.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.User

interface IChatView {
    val chatObj: Chat
    val chatVM: ChatViewModel
    fun requestForOpenChat(user: User)
}
