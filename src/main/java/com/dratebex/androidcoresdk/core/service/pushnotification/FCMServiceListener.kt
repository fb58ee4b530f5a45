/*
 * Optional push callbacks for modules; every method has a no-op default, so implementers override
 * only what they need.
 */
package com.dratebex.androidcoresdk.core.service.pushnotification

interface FCMServiceListener {

    fun getDeviceToken(): String? {
        return null
    }

    fun onNewToken(token: String) {

    }

    fun onFCMMessageReceived(payload: FCMPayload) {

    }

    fun onUserAllowPushNotification() {

    }

    fun onUserDenyPushNotification() {

    }


}
