/*
 * Subscribes to timeline changes whenever the watch session resumes. It learns the watch id from
 * the reply to its subscribe request. Each later message on that id that carries an operationType
 * becomes an SYTimelineNotification and goes to every module implementing
 * SYTLSubscriptionResponseHandler. A pause or a closed watch clears the id.
 */
package com.dratebex.androidcoresdk.core.modules.timelineSubscription

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.watchFramework.SYWatchSessionEventProtocol
import com.dratebex.androidcoresdk.core.service.watchFramework.SYWatchWebsocketMessage
import com.dratebex.androidcoresdk.core.service.watchFramework.WatchSessionManager

/**
 * Watches the user's timeline over the watch websocket and hands each change to the modules that
 * are SYTLSubscriptionResponseHandler.
 */
class SYTLSubscriptionModule : SYModule(), SYWatchSessionEventProtocol {
    private val requestId = "timelineSubscription"
    /**
     * Null until the subscribe reply arrives, and reset on resume, pause or close.
     */
    private var watchId: String? = null

    override fun onModuleLoad(moduleMan: SYModuleManager) {
        super.onModuleLoad(moduleMan)
        // The listener is added after super's load and removed before super's unload.
        WatchSessionManager.shared.addWatchSessionEventListener(this)
    }

    override fun onModuleUnload(moduleMan: SYModuleManager) {
        WatchSessionManager.shared.removeWatchSessionEventListner(this)
        super.onModuleUnload(moduleMan)
    }

    override fun onWatchSessionResume() {
        watchId = null
        // The watch id is cleared first, so messages from an old watch are ignored until the new
        // reply arrives.
        WatchSessionManager.shared.subscribe("subscription { timeline { postId operationType teamId } }", requestId)
    }

    override fun onWatchSessionPause() {
        watchId = null
    }

    override fun canHandleWatchResponse(response: SYWatchWebsocketMessage?): Boolean {
        val message = response ?: return false
        // Accepts the reply to its own subscribe request, or messages on the watch id learned from
        // it.
        return message.requestId == requestId || (watchId != null && message.watchId == watchId)
    }

    override fun handleWatchResponse(response: SYWatchWebsocketMessage?) {
        val message = response ?: return
        if (message.requestId == requestId) {
            watchId = message.watchId
        }
        if (message.isWatchClosed == true) {
            watchId = null
            return
        }
        // Messages without an operationType, such as the subscribe reply, are not forwarded.
        if (message.params["operationType"] == null) return

        val noti = SYTimelineNotification(message.params)
        SYModuleManager.shared.modules.filterIsInstance<SYTLSubscriptionResponseHandler>().forEach {
            it.onTLSubscriptionResponse(noti)
        }
    }
}
