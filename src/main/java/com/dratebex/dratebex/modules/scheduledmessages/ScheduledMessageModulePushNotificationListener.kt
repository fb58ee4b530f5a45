/*
 * Handles chat push notifications whose message type is scheduled_message_sent. On receipt the
 * module refreshes its scheduled messages and the feature use is tracked, and opening the
 * notification tracks the same event again.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.androidcoresdk.core.service.track.SYTrack

class ScheduledMessageModulePushNotificationListener : PushNotificationListener {
    var theModule : ScheduledMessagesModule? = null

    override fun canHandle(payload: FCMPayload): Boolean {
        // data is nullable, so a payload without data compares null against each string and yields
        // false.
        return payload.data?.type == "chat"
                && payload.data?.messageType == "scheduled_message_sent"
    }

    override fun destinationOnPushNotification(payload: FCMPayload): String? {
        SYTrack.shared.trackFeatureUsage(featureName = "scheduled_chat", value = "scheduled_message_sent", parameters = null)
        // A null destination means the notification leads to no specific screen.
        return null
    }

    override fun onReceiveRemoteNotification(payload: FCMPayload): Boolean {
        theModule?.refreshAllScheduledMessages()
        SYTrack.shared.trackFeatureUsage(featureName = "scheduled_chat", value = "scheduled_message_sent", parameters = null)
        return true
    }
}
