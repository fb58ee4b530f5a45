/*
 * Contract for modules that handle pushes. The push module asks canHandle, then
 * destinationOnPushNotification, and sends token changes to onDeviceTokenUpdate.
 */
package com.dratebex.androidcoresdk.core.modules.pushnotification

import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload

interface PushNotificationListener {
    fun canHandle(pushPayload: FCMPayload): Boolean

    /**
     * Returning null lets the next accepting module in manager order supply the route.
     */
    fun destinationOnPushNotification(pushPayload: FCMPayload): String?

    fun onReceiveDeviceToken(token: String, prevDeviceToken: String?) {}

    fun onReceiveRemoteNotification(pushPayload: FCMPayload): Boolean

    fun onDeviceTokenUpdate(newToken: String, prevDeviceToken: String?) {}
}
