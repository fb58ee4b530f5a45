package com.dratebex.androidcoresdk.core.service.chat

/**
 * One user's typing state in a chat.
 */
data class UserChatTypingStatus(val userName: String, val userId: String, val isTyping: Boolean)
