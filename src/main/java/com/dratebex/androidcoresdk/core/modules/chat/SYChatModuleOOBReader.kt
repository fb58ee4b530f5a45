package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.onReceiveOOBMessage
import com.dratebex.androidcoresdk.core.service.chat.ChatServiceOOBReaderInterface

import kotlinx.coroutines.launch

class SYChatModuleOOBReader: ChatServiceOOBReaderInterface {
    var theModule: SYChatModule? = null

    /**
     * callback when received out of band message.
     */

    override fun onReceiveOOBMessage(message: ChatMessage, from: SYModule) {
        val sender = theModule ?: return
        val chatToken = message.chatToken ?: return
        // An open chat's view model takes the message, and the list is left untouched.
        sender.findChatViewModel(chatToken)?.let { chatViewModel ->
            chatViewModel.onReceiveOOBMessage(message, from, sender)
            return
        }
        sender.findChat(chatToken)?.let { chat ->
            if((message.messageType != "chat_viewed") && (message.messageType!= "chat_typing")) {
                sender.updateChatList(message, chat)
            }
        } ?: kotlin.run {
            // An unknown chat is loaded, unless it was deleted locally, so deleted chats are not
            // brought back.
            if(message.messageType != "chat_viewed" && message.messageType != "chat_typing" && !sender.chatListViewModel.isDeletedChat(chatToken)) {
                // The sort runs after loadNewChat returns, in the same coroutine.
                sender.customScope.launch {
                    sender.loadNewChat(chatToken)
                    sender.chatListViewModel.sortChatList()
                }
            }
        }
    }
}
