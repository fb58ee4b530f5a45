/*
 * Adds watch-session hooks to the websocket event protocol: test and handle watch messages, and
 * react to session resume and pause.
 */
package com.dratebex.androidcoresdk.core.service.watchFramework

import com.dratebex.androidcoresdk.core.service.websocket.SYWebSocketEventProtocol

interface SYWatchSessionEventProtocol : SYWebSocketEventProtocol {
    fun canHandleWatchResponse(response: SYWatchWebsocketMessage?): Boolean
    fun handleWatchResponse(response: SYWatchWebsocketMessage?)
    fun onWatchSessionResume()
    fun onWatchSessionPause()
}
