/*
 * Each instance holds at most one client and one ping coroutine. connect builds the client, and
 * its callbacks forward to onOpen, onMessage and didDisconnect. onMessage turns the open frame
 * into onConfigure, and turns event frames into parseMessageBody and then onParsedMessage.
 * onConfigure starts the ping loop, which runs until close() or a socket close cancels it. Sends
 * are dropped while the socket is not open.
 */
package com.dratebex.androidcoresdk.core.service.websocket

import android.util.Log
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.service.websocket.library.SYWebSocketMessage
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONArray
import org.json.JSONObject

/**
 * A Socket.IO (Engine.IO 3) client over a plain websocket. The server opens with
 * `0{"sid","pingInterval","pingTimeout"}` (onConfigure), the client then pings with `2` every
 * pingInterval; events travel both ways as `42["name",{params}]` (parseMessageBody, then
 * onParsedMessage). Subclasses override the open hooks. The handshake carries the session's cookies,
 * by which the server knows the user.
 */
open class SYWebSocket {
    private var client: WebSocketClient? = null
    private var pingJob: Job? = null
    /**
     * SupervisorJob keeps a failed ping coroutine from cancelling the scope, and Dispatchers.IO
     * keeps the sends off the main thread.
     */
    private val customScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Whether the last close came from the server's side. */
    var didRemoteClose: Boolean = false
        private set

    fun connect(uri: URI) {
        val cookies = mapOf("Cookie" to SYAPI.getCookies(uri.toString().replaceFirst("ws", "http")))
        client = object : WebSocketClient(uri, cookies) {
            override fun onOpen(handshakedata: ServerHandshake?) {
                this@SYWebSocket.onOpen(handshakedata)
            }

            override fun onMessage(message: String) {
                this@SYWebSocket.onMessage(message)
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                pingJob?.cancel()
                // This is set before didDisconnect, so the hook and subclasses read this close's
                // value and not the previous one's.
                didRemoteClose = remote
                didDisconnect(this@SYWebSocket)
            }

            override fun onError(ex: Exception?) {
                Log.e("SYWebSocket", ex?.localizedMessage ?: "Unknown error")
            }
        }.also { it.connect() }
    }

    fun isConnected(): Boolean = client?.isOpen ?: false

    fun close() {
        pingJob?.cancel()
        client?.close()
    }

    fun sendMessage(message: String) {
        // Nothing is queued: a message sent while the socket is closed or still connecting is
        // lost.
        client?.takeIf { it.isOpen }?.send(message)
    }

    fun sendMessage(message: SYWebSocketMessage) {
        sendMessage("42${message.jsonObj}")
    }

    open fun onOpen(handshakedata: ServerHandshake?) {
        didConnect(this)
    }

    open fun didConnect(ws: SYWebSocket) {}

    open fun didDisconnect(ws: SYWebSocket) {}

    open fun onConfigure(sid: String?, pingInterval: Double?, pingTimeout: Double?) {
        // Without a pingInterval no pings are sent. delay takes milliseconds, as Engine.IO's
        // interval does, so 25000.0 gives a "2" every 25 seconds; any fraction is cut off.
        val interval = pingInterval?.toLong() ?: return
        // Cancels any earlier loop, so a second open frame doesn't start two ping loops at once.
        pingJob?.cancel()
        pingJob = customScope.launch {
            while (isActive) {
                delay(interval)
                sendMessage("2")
            }
        }
    }

    open fun parseMessageBody(jsonObj: Any): SYWebSocketMessage = SYWebSocketMessage(jsonObj)

    open fun onParsedMessage(message: SYWebSocketMessage) {}

    private fun onMessage(message: String) {
        try {
            when {
                // Other frames, such as "3" pongs or "40", match neither branch and are ignored.
                message.startsWith("0") -> {
                    val config = JSONObject(message.substring(1))
                    onConfigure(
                        config.optString("sid").takeIf { it.isNotEmpty() },
                        if (config.has("pingInterval")) config.optDouble("pingInterval") else null,
                        if (config.has("pingTimeout")) config.optDouble("pingTimeout") else null
                    )
                }
                message.startsWith("42") -> onParsedMessage(parseMessageBody(JSONArray(message.substring(2))))
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown by the onConfigure and onParsedMessage
            // overrides, which are logged here and not rethrown.
            Log.e("SYWebSocket", "Unreadable message: $message")
        }
    }
}
