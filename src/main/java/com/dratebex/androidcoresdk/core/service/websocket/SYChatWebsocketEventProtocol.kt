/*
 * Callbacks a chat socket's listener receives: configuration done, disconnect with whether to
 * reconnect, and each chat message.
 */
package com.dratebex.androidcoresdk.core.service.websocket

import com.dratebex.androidcoresdk.core.foundation.ChatMessage

interface SYChatWebsocketEventProtocol : SYWebSocketEventProtocol {
    fun didWebsocketConfiguration()
    fun didWebsocketDisconnect(shouldReconnect: Boolean)
    fun didWebsocketReceiveChatMessage(message: ChatMessage)
}
