package com.dratebex.androidcoresdk.core.modules.pushnotification

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMServiceListener
import kotlinx.coroutines.launch

class SYPushNotificationModuleFCMListener : FCMServiceListener {

    var theModule: SYPushNotificationModule? = null

    /**
     * A push that arrives while the app is in front goes to the listeners that can handle it; the
     * first one that consumes it ends the round.
     */
    override fun onFCMMessageReceived(payload: FCMPayload) {
        for (module in SYModuleManager.shared.modules) {
            val listener = module as? PushNotificationListener ?: continue
            if (!listener.canHandle(payload)) continue
            if (listener.onReceiveRemoteNotification(payload)) break
        }
    }

    /**
     * The push service replaced the token: the server gets the new one in place of the stored one.
     */
    override fun onNewToken(token: String) {
        val module = theModule ?: return
        val prevToken = module.getCurrentToken()
        if (prevToken == token) return

        module.customScope.launch {
            if (prevToken == null) {
                module.tokenUpdateTask?.registerNewTokenToServer(token)
            } else {
                module.tokenUpdateTask?.updateToken(prevToken, token)
            }
            for (listener in SYModuleManager.shared.modules) {
                (listener as? PushNotificationListener)?.onReceiveDeviceToken(token, prevToken)
            }
        }
    }

    override fun onUserAllowPushNotification() {
        val module = theModule ?: return
        module.customScope.launch { module.updateTokenIfNeeded() }
    }

    /**
     * Without the permission the server should not keep sending to this device.
     */
    override fun onUserDenyPushNotification() {
        val module = theModule ?: return
        val token = module.getCurrentToken() ?: return
        module.customScope.launch {
            module.tokenUpdateTask?.removeOldTokenFromServer(token)
            module.invalidateLocalToken()
        }
    }

    override fun getDeviceToken(): String? {
        return theModule?.getCurrentToken()
    }
}
