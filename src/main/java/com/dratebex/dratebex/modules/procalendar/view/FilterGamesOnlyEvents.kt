/*
 * A suspending action that refilters the current month's event list using the selected day, the
 * selected team ids and the view model's gamesOnly value.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel

/**
 * Handler for gamesOnly state
 */

class FilterGamesOnlyEvents(
    private val calendarVM: ProCalendarViewModel,
    private val calendarState: ProCalendarState
) {

    // MARK: - Public

    suspend operator fun invoke(gamesOnly: Boolean) {
        // The selected day is read when the action is called, so the filter uses the latest
        // selection.
        calendarVM.currentMonthEventListVM.filterCollection(
            calendarState.selectedDay.value,
            calendarVM.selectedTeamIds,
            calendarVM.gamesOnly
        )
    }
}
