/*
 * Supplies the view model's currently selected team ids as a plain list.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel

/**
 * Handler for selectedTeamIds
 */

class SelectedTeamIdsProvider(
    private val calendarVM: ProCalendarViewModel
) : () -> List<String> {

    // MARK: - Public

    override fun invoke(): List<String> {
        // The value is read on every call, so callers always get the latest selection.
        val teamIds = calendarVM.selectedTeamIds.value
        return teamIds.items
    }
}
