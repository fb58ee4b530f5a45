/*
 * Lets a module opt in to background pushes: canHandleInBackground decides whether its
 * onFCMMessageReceived is called.
 */
package com.dratebex.androidcoresdk.core.service.pushnotification

interface PushNotificationBackgroundHandler {

    fun onFCMMessageReceived(payload: FCMPayload) {

    }

    fun canHandleInBackground(payload: FCMPayload): Boolean
}
