/*
 * Builds a ChatInputTool for a chat view and delivers it through a callback.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

interface ChatInputToolProvider {
    fun createTool(chatView: IChatView, completion: (ChatInputTool)-> Unit)
}
