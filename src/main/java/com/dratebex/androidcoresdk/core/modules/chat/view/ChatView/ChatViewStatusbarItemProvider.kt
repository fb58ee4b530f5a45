/*
 * Supplies a chat view's status-bar item through a completion that may receive null, and observes
 * open and close.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

interface ChatViewStatusbarItemProvider {

    fun createTool(chatView: IChatView, completion: (tool: ChatViewStatusBarItem?) -> Unit)

    fun onChatViewOpen(chatView: IChatView)

    fun onChatViewClose(chatView: IChatView)
}
