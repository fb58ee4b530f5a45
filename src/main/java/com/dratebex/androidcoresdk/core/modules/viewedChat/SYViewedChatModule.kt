/*
 * Supplies a chat footer holding the "Viewed by" button and ignores chat open and close. Each
 * footer request builds a new ViewedByButtonViewModel for the chat object. It hands the footer
 * back synchronously through the completion callback.
 */
package com.dratebex.androidcoresdk.core.modules.viewedChat

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewFooterItem
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewFooterItemProvider
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.IChatView
import com.dratebex.androidcoresdk.core.modules.viewedChat.view.ChatViewedByButton
import com.dratebex.androidcoresdk.core.modules.viewedChat.view.ViewedByButtonViewModel

/**
 * Module that puts the "Viewed by" button under an open chat's messages.
 */
class SYViewedChatModule : SYModule(), ChatViewFooterItemProvider {

    override fun onChatViewOpen(chatView: IChatView) {}

    override fun onChatViewClose(chatView: IChatView) {}

    /**
     * The completion always receives a footer, never null. The footer's view reuses the same view
     * model instance.
     */
    override fun createFooter(chatView: IChatView, completion: (ChatViewFooterItem?) -> Unit) {
        val vm = ViewedByButtonViewModel(chatView.chatObj)
        completion(ChatViewFooterItem(view = { ChatViewedByButton(vm, chatView.chatObj, chatView) }, module = this))
    }
}
