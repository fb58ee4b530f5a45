/*
 * Routes calendar deeplinks by operation, either opening an event in a bottom sheet or opening it
 * and then setting the current user's attendance. Both paths need a signed-in user. Otherwise the
 * link is queued to run after sign-in and false is returned. The UI work runs in a coroutine on
 * the main dispatcher in a scope owned by the handler, so handle returns true before the sheet
 * appears.
 */
package com.dratebex.dratebex.modules.procalendar

import android.widget.Toast
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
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

class ProCalendarModuleDeeplinkHandler(val module: ProCalendarModule) {
    /**
     * The Job has no parent, so launched coroutines are not cancelled by any caller.
     */
    private val customScope = CoroutineScope(Job())

    private fun handleLinkForEventAttending(deepLink: SYDeeplink): Boolean {
        // All three params must be present as Strings. Otherwise the method returns false with no
        // side effects.
        val eventId = deepLink.params["eid"] as? String ?: return false
        val attendString = deepLink.params["a"] as? String ?: return false
        val userId = deepLink.params["id"] as? String ?: return false

        // The sign-in check runs after the params are validated, so malformed links are never
        // queued for after sign-in.
        if(Session.shared.currentUser == null){
            SYDeeplinkManager.shared.setDeeplinkToHandleAfterSignin(deepLink)
            return false
        }


        // The link carries the intended user's id. If it differs from the signed-in user, a toast
        // is shown and nothing opens.
        if(Session.shared.currentUser?.userId != userId){
            Toast.makeText(SYApplication.shared.appContext, "This link is not valid for the current user", Toast.LENGTH_SHORT).show()
            return false
        }

        customScope.launch(Dispatchers.Main) {
            val vm = module.getEventVM(eventId)
            openEventView(vm)

            // Link code "2" maps to attendance 1, "3" to 2, anything else to 0
            val attendance = when(attendString){
                "2" -> 1
                "3" -> 2
                else -> 0
            }

            // The update runs one second after openEventView returns. A failed display is caught
            // inside openEventView, so the update still runs.
            delay(1000L)
            vm.updateMyAttendance(attendance)
        }

        return true
    }

    private fun handleLinkForOpenEvent(deepLink: SYDeeplink): Boolean {
        // Only an event id is needed, and no user-id match is checked on this path.
        val eventId = deepLink.params["eventId"] as? String ?: return false

        if(Session.shared.currentUser == null){
            SYDeeplinkManager.shared.setDeeplinkToHandleAfterSignin(deepLink)
            return false
        }

        customScope.launch(Dispatchers.Main) {
            val vm = module.getEventVM(eventId)
            openEventView(vm)
        }

        return true
    }

    /**
     * Fetches the event only when the view model has none. Any exception from the fetch or the
     * display is caught and printed, so the calling coroutine continues.
     */
    private suspend fun openEventView(vm: EventViewModel) {
        try {
            if(vm.event == null){
                vm.event = CalendarService.shared.fetchEvent(vm.eventId)
            }
            // Uses "Event" as the title when the event or its title is null.
            val title = if (vm.event?.title != null) vm.event?.title!! else "Event"

            // The top bar is configured before the sheet is shown. The back button, onDismiss and
            // onClose all close the last sheet.
            NavigationService.shared.customBottomSheetTopBar(showBackButton = true, backButtonAction = { BottomSheetService.shared.closeLastSheet() }, title = title, customBarButtons = null)
            BottomSheetService.shared.show(
                SYBottomSheetConfiguration(
                    customView = { EventEditModal(vm, modal = true, modalTopBarEnabled = false, onSave = {}, onDelete = {}, onClose = { BottomSheetService.shared.closeLastSheet() }) },
                    buttons = mutableListOf(
                    ),
                    onDismiss = { BottomSheetService.shared.closeLastSheet() },
                    hidesByGesture = true
                ),
            )
        } catch (e: Exception) {
            print(e.message)
        }
    }

    fun canHandle(deepLink: SYDeeplink): Boolean {
        return false
    }

    fun handle(deepLink: SYDeeplink): Boolean {
        // Unknown operations fall through to false.
        when(deepLink.operation){
            "default" -> return handleLinkForOpenEvent(deepLink)
            "setAttending.html" -> return handleLinkForEventAttending(deepLink)
        }
        return false
    }
}
