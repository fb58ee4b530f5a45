/*
 * Handles push payloads for the friend module. canHandle accepts only payloads whose data type is
 * "notification" and whose notificationType is "friend". onReceiveRemoteNotification declines
 * every payload. didUserOpenPushNotification refreshes the alert list module, if it is registered,
 * and then returns "alerts".
 */
package com.dratebex.androidcoresdk.core.modules.friend

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertListModule
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SYFriendModulePushNotificationListener(private val module: SYFriendModule) {

    val scope = CoroutineScope(Job())

    fun canHandle(payload: FCMPayload): Boolean {

        // A null data object fails this check, so payloads without data are rejected.
        if (payload.data?.type != "notification") {
            return false
        }

        if (payload.data?.notificationType != "friend") {
            return false
        }

        return true
    }

    fun onReceiveRemoteNotification(payload: FCMPayload): Boolean {
        return false
    }

    suspend fun didUserOpenPushNotification(payload: FCMPayload): String {
        try {
            val alertListModule =
                SYModuleManager.shared.findModule("SYAlertListModule") as? SYAlertListModule
            if (alertListModule != null) {
                alertListModule.viewModel.syncUnreadAlertCount()
                alertListModule.viewModel.refreshData()
            }
        } catch (e: Exception) {
            print(e.message)
        } finally {
            // Because the return is in finally, "alerts" comes back even when a refresh throws;
            // the exception message is only printed.
            return "alerts"
        }
    }
}
