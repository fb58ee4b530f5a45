/*
 * Forwards device token updates and matching push messages to theModule's troubleshoot view model;
 * every call does nothing while theModule or its view model is null.
 */
package com.dratebex.dratebex.modules.pushnotificationstatus

class PushNotificationStatusPushHandler: com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener {
    
    var theModule: PushNotificationStatusModule? = null

    override fun canHandle(payload: com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload): Boolean {
        // Missing keys fall back to "unknown", which never equals "verify", so payloads without
        // data are not claimed.
        val messageType = payload.remoteMessage?.data?.get("messageType") ?: "unknown"
        val type = payload.remoteMessage?.data?.get("type") ?: "unknown"
        return messageType == "verify" && type == "verify"
    }

    override fun destinationOnPushNotification(payload: com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload): String? {
        return null
    }

    override fun onDeviceTokenUpdate(newToken: String, prev: String?) {
        theModule?.troubleshootVM?.onUpdateDeviceToken(newToken, prev)
    }

    override fun onReceiveRemoteNotification(payload: com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload): Boolean {
        theModule?.troubleshootVM?.onReceiveVerifyNotification(payload)
        // Reports the message as handled even when nothing was forwarded.
        return true
    }

}
