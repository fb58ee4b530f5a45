/*
 * Uses the eventId in a push payload to decide whether the calendar module handles it, turns an
 * opened notification into a navigation route, and on arrival refreshes either the event on screen
 * or the alert list. The only state held between calls is the coroutine scope that runs the
 * main-thread refresh.
 */
package com.dratebex.androidcoresdk.core.modules.calendar

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertListModule
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Helper class to handle push notifications
 */
class SYCalendarModulePushNotificationListener(val module: SYCalendarModule) {

    /**
     * The scope has no dispatcher of its own, so each launch supplies Dispatchers.Main.
     */
    private val scope = CoroutineScope(EmptyCoroutineContext)

    fun canHandle(payload: FCMPayload): Boolean {
        val eventId = payload.data?.eventId
        // The literal string "null" counts as missing, just like an absent field.
        return (eventId != "null" && eventId != null)
    }

    fun didUserOpenPushNotification(payload: FCMPayload): String? {
        val notificationType = payload.data?.notificationType
        when (notificationType) {
            "reminder", "eventCreate", "eventUpdate", "eventDelete" -> {
                payload.data?.eventId?.let { eventId ->
                    module.getEventVM(eventId = eventId)
                    // For these four types with eventId "42", the event view model is fetched and
                    // "event/42" is returned; other types yield null.
                    return "event/$eventId"
                }
            }
        }
        return null
    }

    fun onFCMMessageReceived(payload: FCMPayload): Boolean {
        // If push payload had an eventId field, a notification can be displayed.
        // In that case, reload the event if it is currently shown, otherwise refresh the alerts
        payload.data?.eventId?.let { eventId ->
            scope.launch(Dispatchers.Main) {
                val currentRoute = NavigationService.shared.currentRoute() ?: "Unknown"
                val currentEventId = NavigationService.shared.currentRouteArgument(key = "eventId")
                // The route is compared as its unresolved pattern, and the eventId argument is
                // checked separately, so only the event being viewed is reloaded.
                if (currentRoute == "event/{eventId}" && currentEventId == eventId) {
                    module.getEventVM(eventId = eventId).loadEvent(refresh = true)
                } else {
                    // refresh the alert list
                    (SYModuleManager.shared.findModule(moduleName = "SYAlertListModule") as? SYAlertListModule)?.apply {
                        this.viewModel.refreshData()
                        this.updateUnreadAlerts()
                    }
                }
            }
            // Returns true as soon as the refresh is queued, before it runs.
            return true
        }
        return false
    }
}
