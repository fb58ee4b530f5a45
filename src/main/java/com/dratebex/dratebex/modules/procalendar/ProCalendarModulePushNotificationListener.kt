/*
 * Handles calendar push payloads for the module. canHandle accepts a payload only when it carries
 * a real event id, and an opened notification is turned into an "event/<id>" route. When a message
 * is received, a coroutine on the main dispatcher checks the current screen: if that event is
 * already open it is reloaded, and otherwise the alert list module is refreshed instead.
 */
package com.dratebex.dratebex.modules.procalendar

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertListModule
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProCalendarModulePushNotificationListener(val module: ProCalendarModule) {
    private val scope = CoroutineScope(EmptyCoroutineContext)

    fun canHandle(payload: FCMPayload): Boolean {
        val eventId = payload.data?.eventId
        // Also rejects the literal text "null", which can arrive as the event id in the payload
        // data.
        return eventId != null && eventId != "null"
    }

    fun didUserOpenPushNotification(payload: FCMPayload): String? {
        when(payload.data?.notificationType) {
            "eventCreate", "eventUpdate", "eventDelete", "reminder" -> {
                val eventId = payload.data?.eventId
                if (eventId != null) {
                    // Gets the event's view model before the route is returned; the route follows
                    // the same "event/{eventId}" pattern that the receive handler compares
                    // against.
                    module.getEventVM(eventId)
                    return "event/$eventId"
                }
            }
        }
        return null
    }

    fun onFCMMessageReceived(payload: FCMPayload): Boolean {
        //Data Refresh
        val eventId = payload.data?.eventId ?: return false
        // The main dispatcher is used because this reads navigation state and updates view models.
        scope.launch(Dispatchers.Main) {
            val routeName = NavigationService.shared.currentRoute() ?: "Unknown"
            val eventIdArgument: String? = NavigationService.shared.currentRouteArgument("eventId")
            // The reload happens only when the exact event shown on screen is the one named in the
            // payload; every other case updates the alert list.
            if (routeName == "event/{eventId}" && eventIdArgument == eventId) {
                (module.getEventVM(eventId)).loadEvent(true)
            } else { //pop alert
                // If no alert list module is registered, the coroutine just ends, but true has
                // already been returned.
                val alertListModule = SYModuleManager.shared.findModule("SYAlertListModule") as? SYAlertListModule ?: return@launch
                alertListModule.viewModel.refreshData()
                alertListModule.updateUnreadAlerts()
            }
        }

        return true
    }
}
