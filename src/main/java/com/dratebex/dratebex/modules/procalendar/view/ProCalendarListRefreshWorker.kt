/*
 * After a successful load, reapplies the selected-day, team and games-only filters to the current
 * month's events, then refreshes the monthly events cache.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel

suspend fun proCalendarListRefreshWorker(error: Error?, calendarVM: ProCalendarViewModel, calendarState: ProCalendarState) {
    // A non-null error skips both steps, leaving the list and cache as they were.
    if (error == null) {
        calendarVM.currentMonthEventListVM.filterCollection(
            calendarState.selectedDay.value,
            calendarVM.selectedTeamIds,
            calendarVM.gamesOnly
        )
        calendarVM.refreshMonthlyEventsCache()
    }
}
