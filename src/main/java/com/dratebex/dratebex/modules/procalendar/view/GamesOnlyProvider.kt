package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel

/**
 * Handler for gamesOnly
 */

class GamesOnlyProvider(
    private val calendarVM: ProCalendarViewModel
) : () -> Boolean {

    // MARK: - Public

    override fun invoke(): Boolean = calendarVM.gamesOnlyToggle.value
}
