/*
 * Handles Intercom pushes that reach the app's foreground push pipeline, and registers the device
 * token with Intercom. canHandle and onReceiveRemoteNotification share the same isIntercomPush
 * filter. onReceiveRemoteNotification hands accepted pushes to the SDK and returns true to mark
 * them consumed. It returns false when the context or data is missing, or when the push is not
 * Intercom's.
 */
package com.dratebex.dratebex.modules.intercom

import android.util.Log
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import io.intercom.android.sdk.push.IntercomPushClient

class SYIntercomModulePushHandler : PushNotificationListener {

    var theModule: SYIntercomModule? = null

    private val client = IntercomPushClient()

    override fun canHandle(payload: FCMPayload): Boolean {
        Log.d("Intercom", "canHandle: ${payload.remoteMessage ?: "No remote data"}")
        val data = payload.remoteMessage?.data ?: return false
        return client.isIntercomPush(data)
    }

    override fun onReceiveRemoteNotification(payload: FCMPayload): Boolean {
        val context = SYApplication.shared.theApplication
        val data = payload.remoteMessage?.data

        if (context == null || data == null) return false
        if (!client.isIntercomPush(data)) return false

        client.handlePush(context, data)
        return true
    }

    override fun onReceiveDeviceToken(token: String, prev: String?) {
        // Each new token is forwarded as is. The previous token is not used, and nothing is sent
        // before the application context exists.
        Log.d("SYIntercomModulePushHandler", "onReceiveDeviceToken")

        val theContext = SYApplication.shared.theApplication ?: return
        val pushClient = IntercomPushClient()
        pushClient.sendTokenToIntercom(theContext, token)
    }

    /**
     * Returning null gives these pushes no in-app destination.
     */
    override fun destinationOnPushNotification(payload: FCMPayload): String? {
        return null
    }

    override fun onDeviceTokenUpdate(token: String, previousToken: String?) {
        super.onDeviceTokenUpdate(token, previousToken)
    }
}
