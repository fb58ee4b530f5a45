/*
 * A (LocalDate) -> Unit callback with the same behaviour as the first day-modal handler. It holds
 * the calendar state, view model, custom calendar, module and navigator from construction, and
 * each invocation forwards them with the date to onShowDayViewAsModal.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.dratebex.modules.procalendar.ProCalendarModule
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import navigation.ScreenNavigator
import java.time.LocalDate

/**
 * Handler for showing a day as a modal
 */

class DayModalHandler2(
    private val calendarState: ProCalendarState,
    private val calendarVM: ProCalendarViewModel,
    private val customCalendar: CustomCalendarInterface,
    private val calendarModule: ProCalendarModule,
    private val navHostController: ScreenNavigator
) : (LocalDate) -> Unit {

    // MARK: - Public

    override fun invoke(it: LocalDate) {
        // Each call reuses the same captured objects, and only the date changes from call to call.
        onShowDayViewAsModal(
            calendarState,
            calendarVM,
            customCalendar,
            calendarModule,
            navHostController,
            it
        )
    }
}
