/*
 * Keeps one "newCommunityPosts" subscription on the watch websocket. The monitoring flag lives
 * here; the watch id, request id and closed flag live on the module. The first reply, matched by
 * request id, supplies the watch id, and later messages are matched by that id. A new-posts
 * message marks the feed and the unread flag on the module's scope.
 */
package com.dratebex.androidcoresdk.core.modules.community

import com.dratebex.androidcoresdk.core.service.watchFramework.SYWatchWebsocketMessage
import com.dratebex.androidcoresdk.core.service.watchFramework.WatchSessionManager
import kotlinx.coroutines.launch

/**
 * Watches the followed pages for new posts over the watch websocket while a session runs; a new
 * post marks the community feed and the menu item.
 */
class SYCommunityModuleWatch(private val theModule: SYCommunityModule) {
    private val requestId = "newCommunityPosts"
    private var monitoring = false

    /**
     * Clears only the flag; it neither unsubscribes nor removes the listener.
     */
    fun reset() {
        monitoring = false
    }

    fun startMonitorNewPosts() {
        // A repeated start does nothing, so the listener is never added twice.
        if (monitoring) return
        monitoring = true
        WatchSessionManager.shared.addWatchSessionEventListener(theModule)
        // When offline, onWatchSessionResume subscribes once the session comes back.
        if (WatchSessionManager.shared.isWebsocketConnected()) subscribe()
    }

    fun stopMonitorNewPosts() {
        if (!monitoring) return
        monitoring = false
        // Unsubscribes only if a reply has supplied a watch id.
        theModule.watchId?.let { WatchSessionManager.shared.unsubscribe(it) }
        theModule.watchId = null
        WatchSessionManager.shared.removeWatchSessionEventListner(theModule)
    }

    private fun subscribe() {
        theModule.watchRequestId = requestId
        theModule.watchClosed = false
        WatchSessionManager.shared.subscribe("subscription { newCommunityPosts }", requestId)
    }

    fun onWatchSessionResume() {
        // The old watch id is dropped, since the subscription is remade while monitoring.
        theModule.watchId = null
        if (monitoring) subscribe()
    }

    fun onWatchSessionPause() {
        theModule.watchId = null
    }

    fun canHandleWatchResponse(response: SYWatchWebsocketMessage?): Boolean {
        val message = response ?: return false
        // Accepts the first reply by request id, later ones by watch id.
        return message.requestId == theModule.watchRequestId ||
            (theModule.watchId != null && message.watchId == theModule.watchId)
    }

    fun handleWatchResponse(response: SYWatchWebsocketMessage?) {
        val message = response ?: return
        if (message.requestId == theModule.watchRequestId) {
            // The reply to the subscription request brings the id of later messages.
            theModule.watchId = message.watchId
        }
        // A closed watch drops its id; only a resume subscribes again.
        if (message.isWatchClosed == true) {
            theModule.watchClosed = true
            theModule.watchId = null
            return
        }
        // Only a literal true marks new posts.
        if (message.params["newCommunityPosts"] == true) {
            theModule.customScope.launch {
                theModule.feedVM.setNewPostAvailable(true)
                theModule.setHasUnreadPosts(true)
            }
        }
    }
}
