/*
 * Keeps one process-wide watch socket session and passes its events on to registered listeners.
 * startWebsocketSession builds a WatchWebsocket and wires its four callbacks back into this class.
 * Configuration resumes the listeners, each parsed watch message goes to the first listener that
 * claims it, and a disconnect pauses them. If the drop was not requested through
 * disconnectWebsocket and listeners remain, a coroutine waits three seconds and restarts the
 * session with the last url, unless a connection comes up first. subscribe and unsubscribe write
 * event frames onto the current socket.
 */
package com.dratebex.androidcoresdk.core.service.watchFramework

import android.util.Log
import com.dratebex.androidcoresdk.core.service.websocket.SYWebSocket
import com.dratebex.androidcoresdk.core.service.websocket.library.SYWebSocketMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class WatchSessionManager {
    /**
     * Copy-on-write, so the loops over listeners below iterate a snapshot even if a listener adds
     * or removes itself during a callback.
     */
    var watchSessionEventListeners: MutableList<SYWatchSessionEventProtocol> = CopyOnWriteArrayList()
    val numberOfEventListners: Int
        get() = this.watchSessionEventListeners.size

    private var webSocket: WatchWebsocket? = null
    private var isConnecting = false
    /**
     * Set by disconnectWebsocket and cleared by each new session; the disconnect callback reads it
     * to decide whether to schedule a reconnect.
     */
    private var isNormalDisconnection = false
    /**
     * Kept so that a successful connection can cancel the pending reconnect delay.
     */
    private var timerJob: Job? = null // Coroutine Job for the timer
    /**
     * Last url passed to startWebsocketSession, reused by onTimer.
     */
    private var urlToReconnect: String? = null
    private var showDebugMessage = true

    /**
     * Main-dispatcher scope, so listener resume callbacks and the reconnect delay run on the main
     * thread.
     */
    val customScope = CoroutineScope(Job() + Dispatchers.Main)

    fun addWatchSessionEventListener(listener: SYWatchSessionEventProtocol) {
        // Listeners are compared by identity, so registering the same instance a second time is
        // ignored.
        if (this.watchSessionEventListeners
            .any { it === listener }
        ) { // using '===' to check reference equality
            if (showDebugMessage) print("Websocekt listener is already registered")
        } else {
            this.watchSessionEventListeners.add(listener)
        }
    }

    fun isWebsocketConnected(): Boolean {
        return webSocket?.isConnected() ?: false
    }

    /**
     * Removes the listener only if that same instance is registered; otherwise nothing happens.
     */
    fun removeWatchSessionEventListner(listener: SYWatchSessionEventProtocol) {
        val findIndex =
            this.watchSessionEventListeners.firstOrNull { it === listener }
        if (findIndex != null) {
            this.watchSessionEventListeners.remove(findIndex)
        }
    }

    fun disconnectWebsocket() {
        // Flagged before close so the resulting disconnect callback pauses listeners without
        // scheduling a reconnect.
        isNormalDisconnection = true
        if (webSocket != null) {
            webSocket!!.close()
            Log.d(TAG, "disconnectWebsocket is called")
        }
    }

    fun startWebsocketSession(url: String) {
        // Clearing the flag re-enables automatic reconnects for this session.
        isNormalDisconnection = false
        isConnecting = true
        urlToReconnect = url

        // Each call creates a fresh socket and replaces the reference; the callbacks below capture
        // this instance.
        val ws = WatchWebsocket()
        webSocket = ws

        ws.onConnectCallback = {
            webSocketConnectionCallback(ws)
        }

        ws.onFinishConfigure = { sid, pingInterval, pingTimeout ->
            webSocketCallbackConfiguration(sid, pingInterval, pingTimeout)
        }

        ws.onReceiveMessage = {
            webSocketCallback(it)
        }

        ws.onDisconnectCallback = {
            webSocketDisconnectionCallback(ws)
        }

        // Callbacks are assigned before connecting so that events from this connection find them
        // set.
        ws.setupWebsocket(url)

        Log.d(TAG, "startWebsocketSession")
    }

    private fun onTimer() {
        // Please try to reconnect
        if (!isWebsocketConnected()) {
            Log.d(TAG, "Reconnecting ChatWebSocket....")
            // urlToReconnect is set by startWebsocketSession, which must have run for a disconnect
            // to schedule this call, so it is non-null here.
            this.startWebsocketSession(urlToReconnect!!)
        }
    }

    fun subscribe(subscriptionQuery: String, requestId: String?): Boolean {
        val messageToSend = mutableListOf(
            "subscribe",
            mutableMapOf("requestId" to requestId, "subscription" to subscriptionQuery)
        )
        try {
            // The frame is the text 42 followed by a two-element JSON array, e.g.
            // 42["subscribe",{"requestId":"r1","subscription":"q"}].
            val jsonArray = JSONArray()
            jsonArray.put("subscribe")
            val jsonObject = JSONObject()
            // A null requestId leaves the key out of the object, since org.json drops null values
            // on put.
            jsonObject.put("requestId", requestId)
            jsonObject.put("subscription", subscriptionQuery)
            jsonArray.put(jsonObject)
            val fullMessage = "42$jsonArray"

            // With no socket started the send is skipped but true is still returned; only a JSON
            // error yields false.
            webSocket?.sendMessage(fullMessage)

            Log.d(TAG, "subscribe - ($subscriptionQuery)")

            return true
        } catch (e: Exception) {
            Log.d(TAG, e.message ?: "Unknown error")
            return false
        }
    }

    fun unsubscribe(watchId: String): Boolean {
        try {
            val jsonArray = JSONArray()
            jsonArray.put("unsubscribe")
            val jsonObject = JSONObject()
            jsonObject.put("watchId", watchId)
            jsonArray.put(jsonObject)
            val fullMessage = "42$jsonArray"

            webSocket?.sendMessage(fullMessage)

            Log.d(TAG, "Unsubscribed - $watchId")

            return true
        } catch (e: Exception) {
            Log.d(TAG, e.message ?: "Unknown error")
            return false
        }
    }

    //region Events
    private fun webSocketCallbackConfiguration(
        sid: String?,
        pingInterval: Double?,
        pingTimeout: Double?
    ) {
        // Listeners resume once the server's configuration arrives rather than when the socket
        // opens.
        customScope.launch {
            for (eventListner in watchSessionEventListeners) {
                eventListner.onWatchSessionResume()
            }
            Log.d(TAG, "webSocketCallbackConfiguration - sid($sid)")
        }
    }

    private fun webSocketCallback(msg: SYWebSocketMessage) {
        // Messages of any other type are ignored.
        if (msg is SYWatchWebsocketMessage) {
            if (showDebugMessage) print("Watch: Received a message ${msg.messageType}, ${msg.params}, ${msg.jsonObj}")
            Log.d(TAG, "Received a message ${msg.messageType}, ${msg.params}, ${msg.jsonObj}")
            // Each message goes to at most one listener, the first in registration order whose
            // canHandleWatchResponse accepts it; unclaimed messages are dropped.
            for (eventListner in watchSessionEventListeners) {
                if (eventListner.canHandleWatchResponse(msg)) {
                    eventListner.handleWatchResponse(msg)
                    break
                }
            }
        }
    }

    fun webSocketConnectionCallback(ws: SYWebSocket) {
        Log.d(TAG, "webSocketConnectionCallback - websocket is connected  ")

        isConnecting = false

        // A connection that comes back cancels any pending reconnect, so no second session is
        // started.
        timerJob?.cancel()
        timerJob = null
    }

    fun webSocketDisconnectionCallback(ws: SYWebSocket) {
        Log.d(TAG, "webSocketDisconnectionCallback - Websocket is disconnected")
        isConnecting = false

        // Pause runs on every disconnect, whether requested or not.
        for (watchSessionEventListener in watchSessionEventListeners) {
            watchSessionEventListener.onWatchSessionPause()
        }

        if (!isNormalDisconnection && watchSessionEventListeners.isNotEmpty()) { // reconnect after an unexpected disconnection while listeners remain
            // Three seconds later onTimer reconnects only if no socket reports connected.
            timerJob = customScope.launch {
                delay(3000) // 3 seconds delay
                onTimer()
            }
        }
    }

    companion object {
        /**
         * Process-wide instance; the constructor is also public, so separate managers can exist.
         */
        val shared: WatchSessionManager = WatchSessionManager()

        private const val TAG = "WatchSessionManager"
    }
}
