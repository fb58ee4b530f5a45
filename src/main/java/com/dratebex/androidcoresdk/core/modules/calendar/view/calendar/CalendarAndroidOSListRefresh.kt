/*
 * Runs as the completion callback of an event-list refresh and applies its result to Compose
 * state. It publishes listVM, re-runs day selection for currentPage, then narrows the list to the
 * selected day. The refreshing flag is cleared in every case.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.runtime.MutableState
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Called when the event list refresh finishes; on success the new list is applied and filtered by the selected day
internal class CalendarAndroidOSListRefresh(
    private val coroutineScope: CoroutineScope,
    private val listVM: EventListVM,
    private val currentPage: Int,
    private val calendarState: CalendarState,
    private val eventListVMDelegate: MutableState<EventListVM>,
    private val customCalendar: CustomCalendarInterface,
    private val isRefreshingDelegate: MutableState<Boolean>,
) : (Error?) -> Unit {
    override fun invoke(it: Error?) {
        // Every state write happens inside a coroutine on Dispatchers.Main, so the thread that
        // calls invoke does not matter.
        coroutineScope.launch(Dispatchers.Main) {
            // A null error means success. On any non-null error the previous list is left in
            // place.
            if (it == null) {
                eventListVMDelegate.value = listVM
                selectDate(
                    calendarState = calendarState,
                    customCalendar = customCalendar,
                    currentPage = currentPage
                )
                // This reads through the delegate set above, so it filters listVM. It runs after
                // selectDate, so it uses selectedDay as it stands once that call returns.
                eventListVMDelegate.value.filterCollection(calendarState.selectedDay.value)
            }
            // Cleared on success and failure alike, so the refresh indicator cannot stay on after
            // a failed refresh.
            isRefreshingDelegate.value = false
        }
    }

}
