/*
 * Handles out-of-band chat messages by launching a coroutine on the chat module's customScope and
 * branching on messageType. System notices are added at most once per distinct body, chat_left
 * either closes the chat or drops the participant, message_to_client is added at most once per id
 * before the chat list is re-sorted, and chat_typing starts a typing status. Any exception inside
 * is logged rather than rethrown, and null or unrecognized types do nothing.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import android.util.Log
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatMessageEx
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.chat.UserChatTypingStatus
import kotlinx.coroutines.launch

// OOBReader filter
fun ChatViewModel.onReceiveOOBMessage(message: ChatMessage, fromModule: SYModule, chatModule: SYChatModule) {
    // The body runs asynchronously, so the function returns before any view model state changes.
    chatModule.customScope.launch {
        try {
            val messageType = message.messageType ?: return@launch
            when (messageType) {
                "system" -> {
                    // Add the system message only if none with the same body is already shown
                    val lastMessage = chatVM.chatMessages.firstOrNull {
                        it.message.messageType == "system" &&
                                it.message.message == message.message
                    }

                    // The check matches on body text, so the same notice sent twice shows only
                    // once, while the chat refresh below still runs in both cases.
                    if (lastMessage == null) {
                        /*
                        Message is different so that mean it is new system message.
                         */
                        chatVM.chatMessages.add(ChatMessageEx(message))

                        // Scrolling is requested only when the last message is already visible;
                        // otherwise the scroll position is left unchanged.
                        if (chatVM.isLastMessageVisible) {
                            chatVM.scrollToBottom = true
                        }
                    }

                    // The chat is refetched by id after every system message, and the cache and
                    // title are updated only when a chat comes back.
                    val updatedChat = ChatService.shared.getChat(id = chatVM.chat.id)
                    updatedChat?.let {
                        SYCache.Companion.shared.setChat(it)

                        chatVM.chatTitle = it.titleByTeamType()
                    }
                }

                "chat_left" -> {
                    // A chat_left message without createdById changes nothing.
                    val createdById = message.createdById ?: return@launch
                    // Check if it is current user
                    val currentUser = Session.shared.currentUser
                    // With no current user the comparison is against null, so a non-null
                    // createdById takes the else branch.
                    if (createdById == currentUser?.userId) {
                        chatModule.onChatRemoteClose(chatVM)
                    } else {
                        val chat = chatVM.chat
                        val participant = chat.participants.firstOrNull { it.id == createdById }
                        participant?.let {
                            // Every participant with that id is removed; if none matched, the list
                            // is unchanged but the title is still recomputed.
                            chat.participants.removeAll { it.id == participant.id }
                        }

                        chatVM.chatTitle = chat.titleByTeamType()
                    }
                }

                "message_to_client" -> {
                    // add message only if message does not exist yet
                    val exist = chatMessages.firstOrNull { it.message.id == message.id }
                    // A message whose id is already present leaves both the messages and the chat
                    // list order untouched.
                    if (exist != null) {
                        return@launch
                    }

                    addOOBMessage(chatMessage = message)
                    chatModule.chatListViewModel.sortChatList()
                }

                "chat_typing" -> {
                    // Missing name or id fall back to placeholder strings, so a status is always
                    // built; isTyping is always true here.
                    val typing = UserChatTypingStatus(
                        userName = message.fromName ?: "Unknown user",
                        userId = message.createdById ?: "Unknown userId",
                        isTyping = true
                    )
                    chatVM.typingMonitor.beginTyping(status = typing)
                }
            }
        } catch (ex: Exception) {
            // Errors are logged under the "SYChatModule" tag, with "Unknown error" when the
            // exception has no message.
            Log.e("SYChatModule", ex.localizedMessage ?: "Unknown error")
        }
    }
}
