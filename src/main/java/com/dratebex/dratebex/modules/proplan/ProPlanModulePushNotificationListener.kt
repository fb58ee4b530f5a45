/*
 * Registers as a push listener but declines every payload. It claims none, gives no destination
 * and reports none as handled, whatever the payload holds.
 */
package com.dratebex.dratebex.modules.proplan

import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload

/**
 * The Pro plan sends no notifications of its own.
 */
class ProPlanModulePushNotificationListener : PushNotificationListener {
    private var theModule: ProPlanModule? = null

    fun setTheModule(module: ProPlanModule) {
        theModule = module
    }

    override fun canHandle(pushPayload: FCMPayload): Boolean = false

    override fun destinationOnPushNotification(pushPayload: FCMPayload): String? = null

    override fun onReceiveRemoteNotification(pushPayload: FCMPayload): Boolean = false
}
