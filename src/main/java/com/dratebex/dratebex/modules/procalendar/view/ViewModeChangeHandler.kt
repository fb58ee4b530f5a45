/*
 * A callback that applies a new calendar view mode to both the screen state and the module.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.dratebex.modules.procalendar.ProCalendarModule
import com.dratebex.dratebex.modules.procalendar.model.CalendarViewMode
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState

/**
 * Handler for viewmode change
 */

class ViewModeChangeHandler(
    private val calendarState: ProCalendarState,
    private val calendarModule: ProCalendarModule
) : (CalendarViewMode) -> Unit {

    // MARK: - Public

    override fun invoke(it: CalendarViewMode) {
        // The local state is set before the module is told, so the two stay in step.
        calendarState.calendarViewMode = it
        calendarModule.updateCalendarViewMode(it)
    }
}
