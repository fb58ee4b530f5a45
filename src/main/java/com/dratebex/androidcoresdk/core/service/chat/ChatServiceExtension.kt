package com.dratebex.androidcoresdk.core.service.chat

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.User

/**
 * Modules implementing this hear what ChatService did: messages sent, typing, views, members and
 * chats leaving.
 */
interface ChatServiceExtension {
    fun didSendMessage(chat: Chat, message: ChatMessage)
    fun didSendTypingActivity(chat: Chat, user: User)
    fun didChatViewed(chat: Chat, user: User, at: String)
    fun didUserLeaveChat(chat: Chat, messages: List<ChatMessage>)
    fun didAddChatMember(chat: Chat, userIds: List<String>)
    fun didTeamChatDelete(chat: Chat)
}
