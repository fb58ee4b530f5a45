/*
 * Loads one event by id: fetches it from CalendarService in viewModelScope, stores it in SYCache,
 * and publishes the cached copy along with refreshed attendance and attachments. The inherited
 * progress flags are raised before the coroutine starts and lowered in its finally block, where
 * error is also written last.
 */
package com.dratebex.dratebex.modules.procalendar.model

import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.calendar.CalendarService
import kotlinx.coroutines.launch

class ProEventViewModel(eventId: String) :
    EventViewModel(eventId) {

    override fun loadEvent(refresh: Boolean) {
        var errorObtained: Error? = null

        if (refresh) {
            didInitialFetch = false
            listRefreshing = true
        }

        // After a refresh reset this sets the flag again, so it is always true once this line
        // runs.
        if (!didInitialFetch) {
            didInitialFetch = true
        }

        fetchingInProgress = true

        viewModelScope.launch {
            try {
                val eventResponse = CalendarService.shared.fetchEvent(eventId)

                // A null response or one without an id records the deletion error; a non-null
                // response still goes on to the cache.
                if (eventResponse?.id == null) {
                    errorObtained = Error("This event has been deleted.")
                }

                eventResponse?.let { eventResp ->
                    val eventObtained = SYCache.shared.setEvent(event = eventResp)

                    eventObtained?.let {
                        // Every load shows the cached result and updates attendance and uploads
                        // from it.
                        event = it

                        val modelAtt = getEventAttendanceViewModel(it)

                        // update eventAttendanceLists
                        modelAtt.updateAttendanceList()

                        // update files
                        attachmentVM?.update(it.uploads)

                    }
                }

            } catch (e: Exception) {
                print(e.message)
                errorObtained = Error(e)
            } finally {
                fetchingInProgress = false
                if (refresh) {
                    listRefreshing = false
                }
                // Written on every load, so a successful load clears an earlier error to null.
                error = errorObtained
            }
        }
    }
}
