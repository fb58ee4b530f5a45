package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel

/**
 * Refilters the selected day's events when the selected team ids change
 */

class FilterSelectedDayEvents(
    private val calendarVM: ProCalendarViewModel,
    private val calendarState: ProCalendarState
) {

    // MARK: - Public

    suspend operator fun invoke(teamIds: List<String>) {
        // Refilters the current month's list for the selected day, passing the view model's
        // team-id and games-only holders as filters.
        calendarVM.currentMonthEventListVM.filterCollection(
            calendarState.selectedDay.value,
            calendarVM.selectedTeamIds,
            calendarVM.gamesOnly
        )
    }
}
