/*
 * Routes calendar deep links to an event sheet, and for attendance links also to an attendance
 * update. canHandle claims links whose module is "calendar", and handle picks a path from the
 * operation. Both paths need a signed-in user; otherwise the link is parked with SYDeeplinkManager
 * for after sign-in and false is returned. Accepted links return true at once, while a
 * main-dispatcher coroutine gets the view model from the module and awaits openEventView.
 */
package com.dratebex.androidcoresdk.core.modules.calendar

import android.widget.Toast
import androidx.navigation.compose.rememberNavController

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.EventViewAndroidOS
import com.dratebex.androidcoresdk.core.service.calendar.CalendarService
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplinkManager
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SYCalendarModuleDeeplinkHandler(
    private val module: SYCalendarModule
) {
    /**
     * Work launched here is not tied to the caller, so it keeps running after handle has returned
     * true; each launch names Dispatchers.Main itself.
     */
    val customScope: CoroutineScope = CoroutineScope(Job())

    fun canHandle(deepLink: SYDeeplink): Boolean {
        return deepLink.module == "calendar"
    }

    fun handle(deepLink: SYDeeplink): Boolean {
        // "default" only opens the event, "setAttending.html" also sets attendance, and any other
        // operation returns false untouched.
        return when (deepLink.operation) {
            "setAttending.html" -> handleLinkForEventAttending(deepLink)
            "default" -> handleLinkForOpenEvent(deepLink)
            else -> false
        }
    }

    fun handleLinkForEventAttending(deepLink: SYDeeplink): Boolean {
        // A missing eid, a or id ends with false before the session is checked.
        val eId = deepLink.params["eid"] as String? ?: return false
        val attend = deepLink.params["a"] as String? ?: return false
        val userId = deepLink.params["id"] as String? ?: return false

        if (Session.shared.currentUser == null) {
            SYDeeplinkManager.shared.deeplinkToHandleAfterSignin = deepLink
            return false
        }

        // A different signed-in user than the link's id gets a toast and false, and nothing is
        // opened.
        if (Session.shared.currentUser?.userId != userId) {
            Toast.makeText(SYApplication.shared.appContext, "This link is not valid for the current user", Toast.LENGTH_SHORT).show()
            return false
        }
        customScope.launch(Dispatchers.Main) {
            val model = module.getEventVM(eId)
            openEventView(model)
            // openEventView fetches a missing event, so a null here means the fetch returned null
            // or failed and was caught; then no attendance is sent.
            if (model.event == null) return@launch

            // Map the link's attendance code to the view model's attendance value
            val attendanceValue = when (attend) {
                "1" -> 0
                "2" -> 1
                "3" -> 2
                else -> 0
            }
            // Any code outside "1" to "3", such as "9", maps to 0 like "1". The update goes out
            // one second after the sheet was requested.
            delay(1000)
            model.updateMyAttendance(attendanceValue)
        }
        return true
    }

    fun handleLinkForOpenEvent(deepLink: SYDeeplink): Boolean {
        val eId = deepLink.params["eventId"] as String? ?: return false

        if (Session.shared.currentUser == null) {
            SYDeeplinkManager.shared.deeplinkToHandleAfterSignin = deepLink
            return false
        }

        customScope.launch(Dispatchers.Main) {
            val model = module.getEventVM(eId)
            openEventView(model)
        }
        return true
    }

    /**
     * Suspends only for the fetch, which is skipped when the view model already holds its event; a
     * null title becomes "Event". The top bar is set before the sheet is shown, and its close
     * action and onDismiss both close the last sheet.
     */
    suspend fun openEventView(vm: EventViewModel) {
        try {
            if (vm.event == null) {
                val event = CalendarService.shared.fetchEvent(vm.eventId)
                vm.event = event
            }
            val title = vm.event?.title ?: "Event"

            NavigationService.shared.customBottomSheetTopBar(false, true, {
                BottomSheetService.shared.closeLastSheet()
            }, title, null)

            val config = SYBottomSheetConfiguration(
                customTitleView = { SYBottomSheetTopBar() },
                customView = {
                    val navController = rememberNavController()
                    EventViewAndroidOS(vm, navController)
                },
                buttons = arrayListOf(),
                isFullScreen = true,
                onDismiss = {
                    BottomSheetService.shared.closeLastSheet()
                }
            )
            BottomSheetService.shared.show(config)
        } catch (e: Exception) {
            // Errors from the fetch or sheet are printed and shown as a short message. The caller
            // has already received true.
            print(e.message)
            Toast.makeText(SYApplication.shared.appContext, "Could not open event", Toast.LENGTH_SHORT).show()
        }
    }
}
