/*
 * Caches EventListViewModel instances per month so repeated requests share one view model.
 * invalidateAll refreshes the cached models in place, while reset drops them so the next request
 * builds new ones.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.model

import java.time.YearMonth

class EventListVMStore {

    /*
        Storage to re-use similar EventListViewModels.
     */
    private val eventListVMCache = mutableMapOf<String, EventListViewModel>()


    fun eventListVM(yearMonth: YearMonth, teamId: String? = null, includingLeadTrailingDates: Boolean = false): EventListViewModel {
        // Check if available VM exists
        val id = yearMonth.toString()
        // The key is only the month string, so a later call with a different teamId or
        // includingLeadTrailingDates gets the model created by the first call.
        return eventListVMCache[id] ?: run {
            // Otherwise create new VM
            val eventListVM = EventListViewModel(
                yearMonth = yearMonth,
                includingLeadTrailingDates = includingLeadTrailingDates,
                teamId = teamId
            )
            eventListVMCache[id] = eventListVM
            return eventListVM
        }
    }

    fun invalidateAll() {
        eventListVMCache.values.forEach { it.invalidate() }
    }

    fun reset() {
        eventListVMCache.clear()
    }
}
