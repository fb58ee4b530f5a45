/*
 * Reads watch fields from a parsed websocket message. The message type becomes the watch id unless
 * it is "unknown". requestId and closed are taken from params only when they are a String and a
 * Boolean, and are otherwise left null.
 */
package com.dratebex.androidcoresdk.core.service.watchFramework

import com.dratebex.androidcoresdk.core.service.websocket.library.SYWebSocketMessage

class SYWatchWebsocketMessage(jsonObj: Any) : SYWebSocketMessage(jsonObj) {
    var watchId: String? = null
    var requestId: String? = null
    var isWatchClosed: Boolean? = null

    init {
        if (messageType != "unknown") {
            watchId = messageType
        }
        val requestIdObj = params["requestId"]
        requestId = if (requestIdObj is String) {
            requestIdObj
        } else {
            null
        }
        val isClosedObj = params["closed"]
        isWatchClosed = if (isClosedObj is Boolean) {
            isClosedObj
        } else {
            null
        }
    }
}
