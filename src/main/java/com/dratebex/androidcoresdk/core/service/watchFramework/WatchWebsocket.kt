/*
 * Exposes the SYWebSocket hooks as four nullable lambdas and builds the socket.io connection url.
 * Each override runs the base behaviour first and then invokes its lambda, skipping it if unset.
 */
package com.dratebex.androidcoresdk.core.service.watchFramework

import android.util.Log
import com.dratebex.androidcoresdk.core.service.websocket.SYWebSocket
import com.dratebex.androidcoresdk.core.service.websocket.library.SYWebSocketMessage
import org.java_websocket.handshake.ServerHandshake
import java.net.URI
import org.json.JSONException

class WatchWebsocket : SYWebSocket() {
    var onConnectCallback: (() -> Unit)? = null
    var onDisconnectCallback: (() -> Unit)? = null
    var onFinishConfigure: ((String?, Double?, Double?) -> Unit)? = null
    var onReceiveMessage: ((SYWebSocketMessage) -> Unit)? = null
    override fun onOpen(handshakedata: ServerHandshake?) {
        super.onOpen(handshakedata)
        // The connect lambda fires here, when the handshake completes, not from didConnect, which
        // only delegates.
        onConnectCallback?.invoke()
    }

    override fun didConnect(ws: SYWebSocket) {
        super.didConnect(ws)
    }

    override fun didDisconnect(ws: SYWebSocket) {
        super.didDisconnect(ws)
        onDisconnectCallback?.invoke()
    }

    override fun onConfigure(sid: String?, pingInterval: Double?, pingTimeout: Double?) {
        super.onConfigure(sid, pingInterval, pingTimeout)
        Log.d("WatchWebsocket", "onConfigure - sid(${sid}), pingInterval(${pingInterval}), pingTimeout(${pingTimeout})")
        onFinishConfigure?.invoke(sid, pingInterval, pingTimeout)
    }

    override fun onParsedMessage(message: SYWebSocketMessage) {
        super.onParsedMessage(message)
        onReceiveMessage?.invoke(message)
    }

    @Throws(JSONException::class)
    override fun parseMessageBody(jsonObj: Any): SYWebSocketMessage {
        // Every body becomes a SYWatchWebsocketMessage, the type WatchSessionManager filters on.
        return SYWatchWebsocketMessage(jsonObj = jsonObj)
    }

    fun setupWebsocket(url: String) {
        // A base url U connects to U/socket.io/?EIO=3&transport=websocket.
        val uri: URI = URI.create("$url/socket.io/?EIO=3&transport=websocket")
        connect(uri)
    }
}
