/*
 * Suspend callback that waits one second and then narrows the current event list model to the
 * calendar's selected day.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal class EventListFilterEffect(
    private val calendarState: CalendarState,
    private val eventListVMDelegate: MutableState<EventListVM>,
) {
    suspend operator fun invoke() {
        // If the coroutine is cancelled during this pause, no filtering happens.
        delay(1000)
        // сначала надо подровнять списки к выбранной дате
        eventListVMDelegate.value.filterCollection(calendarState.selectedDay.value)
    }
}
