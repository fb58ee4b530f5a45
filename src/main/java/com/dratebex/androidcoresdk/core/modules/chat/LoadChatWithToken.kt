/*
 * Fetches a chat by invite token alone through ChatService, passing null as the chat ID. Any
 * exception is logged and the function returns null.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import android.util.Log
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.chat.ChatService

internal suspend fun loadChatWithToken(inviteToken: String): Chat? = try {
    ChatService.shared.getChat(null, inviteToken)
} catch (error: Exception) {
    Log.e("createChatViewModelWithToken", error.localizedMessage ?: "Unknown error")
    null
}
