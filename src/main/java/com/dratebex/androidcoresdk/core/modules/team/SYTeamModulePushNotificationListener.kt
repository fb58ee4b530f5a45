/*
 * Decides whether an FCM payload belongs to the team module and, when the user opens one,
 * refreshes the alert list module's unread count and data, then routes to the alerts screen.
 */
package com.dratebex.androidcoresdk.core.modules.team

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertListModule
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SYTeamModulePushNotificationListener(private val module: SYTeamModule) {

    val scope: CoroutineScope = CoroutineScope(Job())

    fun canHandle(payload: FCMPayload): Boolean {

        // Only notifications of type notification with notificationType team or team-setAdmin that
        // also carry a teamId are claimed; a missing data block fails every check.
        if(payload.data?.type == "notification" && (payload.data?.notificationType == "team"
                || payload.data?.notificationType == "team-setAdmin"))
        {
            payload.data?.teamId?.let {
                return true
            }
        }
        return false
    }

    fun onReceiveRemoteNotification(payload: FCMPayload): Boolean {
        return false
    }

    suspend fun didUserOpenPushNotification(payload: FCMPayload): String? {
        try{
            // The alert list module is looked up by name at call time, so nothing is refreshed if
            // it is not registered.
            val alertlistModule = SYModuleManager.shared.findModule("SYAlertListModule") as? SYAlertListModule
            if(alertlistModule == null){
                return "alerts"
            }

            // The unread count is synced before the list data is refreshed; an exception from
            // either is printed and swallowed.
            alertlistModule.viewModel.syncUnreadAlertCount()

            alertlistModule.viewModel.refreshData()
        }catch (e: Exception){
            print(e.message)
        } finally {
            // Whatever happens, opening the notification always leads to the alerts list
            return "alerts"
        }
    }


}
