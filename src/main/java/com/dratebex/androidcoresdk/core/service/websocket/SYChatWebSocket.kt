/*
 * Adapts the Socket.IO client for chat. Set the three callbacks before calling
 * setupWebSocketForChat, because an event that arrives while its callback is null is dropped. Each
 * override runs the base hook first, so pings are already scheduled when onConfigureCallback
 * fires.
 */
package com.dratebex.androidcoresdk.core.service.websocket

import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.service.websocket.library.SYWebSocketMessage
import java.net.URI

/**
 * The chat socket: every event the server sends is handed on as a ChatMessage whose type
 * defaults to the event name.
 */
class SYChatWebSocket : SYWebSocket() {
    var onConfigureCallback: (() -> Unit)? = null
    var onCloseConnection: ((Boolean) -> Unit)? = null
    var onReceiveMessage: ((ChatMessage) -> Unit)? = null

    fun setupWebSocketForChat(url: String) {
        connect(URI.create("$url/socket.io/?EIO=3&transport=websocket"))
    }

    override fun onConfigure(sid: String?, pingInterval: Double?, pingTimeout: Double?) {
        super.onConfigure(sid, pingInterval, pingTimeout)
        onConfigureCallback?.invoke()
    }

    override fun onParsedMessage(message: SYWebSocketMessage) {
        super.onParsedMessage(message)
        onReceiveMessage?.invoke(ChatMessage(message.params, message.messageType))
    }

    override fun didDisconnect(ws: SYWebSocket) {
        super.didDisconnect(ws)
        // didRemoteClose is set just before this hook runs, so true means the server ended the
        // connection.
        onCloseConnection?.invoke(didRemoteClose)
    }
}
