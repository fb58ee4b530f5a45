/*
 * Mirrors the shared chat websocket session manager into Compose state for a developer screen and
 * lets that screen turn the socket on or off. startMonitor runs a loop in viewModelScope that
 * calls onTimer, which copies the connection flag, listener count and initialized-chat count into
 * state objects, so any composable reading them recomposes. The loop stops on stopMonitor, or when
 * the view model is cleared and viewModelScope is cancelled.
 */
package com.dratebex.androidcoresdk.core.modules.system.view

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.androidcoresdk.Configuration
import com.dratebex.androidcoresdk.core.service.watchFramework.WatchSessionManager
import com.dratebex.androidcoresdk.core.service.websocket.ChatWebsocketSessionManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SYSystemDevViewModel : ViewModel() {
    var isWebSocketConnected = mutableStateOf(false)
    private var numOfChatEventListnersState = mutableStateOf(0)
    private var numOfSyncedChatRoomsState = mutableStateOf(0)
    private var isWatchSocketConnected = mutableStateOf(false)
    private var lastWebSocketError = mutableStateOf<Throwable?>(null)

    private val chatWSMan = ChatWebsocketSessionManager.shared
    private val watchWSMan = WatchSessionManager.shared

    /**
     * An Int view over the state object, so reads inside composition are tracked and writes
     * trigger recomposition.
     */
    var numOfChatEventListners: Int
        get() {
            return numOfChatEventListnersState.value
        }
        set(value) {
            numOfChatEventListnersState.value = value
        }

    var numOfSyncedChatRooms: Int
        get() {
            return numOfSyncedChatRoomsState.value
        }
        set(value) {
            numOfSyncedChatRoomsState.value = value
        }

    private fun onTimer() {
        isWebSocketConnected.value = chatWSMan.isWebsocketConnected()
        numOfChatEventListners = chatWSMan.getNumberOfEventListners()
        numOfSyncedChatRooms = chatWSMan.getNumberOfChatInitialized()
    }

    private var timerJob: Job? = null

    fun startMonitor() {
        // Polls the chat websocket state once per second until stopped
        timerJob?.cancel()
        // The first refresh comes only after the first one-second delay, so for that second the
        // values stay at their defaults, false and 0.
        timerJob = viewModelScope.launch{
            while (true) {
                delay(1000)
                onTimer()
            }
        }
    }

    /**
     * Works even when no loop is running, and lets a later startMonitor begin from an empty job
     * field.
     */
    fun stopMonitor() {
        timerJob?.cancel()
        timerJob = null
    }
    
    fun enableWebSocket(enabled : Boolean) {
        if (enabled) {
            // The URL is read from the current Configuration environment on every enable, not
            // cached.
            val wsUrl = Configuration.environment().websocketForChatUrl()
            ChatWebsocketSessionManager.shared.resumeWebsocketSession(wsUrl)
        } else {
            chatWSMan.disconnectWebsocket()
        }
    }
}
