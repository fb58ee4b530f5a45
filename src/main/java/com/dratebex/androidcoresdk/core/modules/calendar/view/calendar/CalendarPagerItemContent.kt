/*
 * Draws one pager page as a MonthlyCalendar. The page number selects the month from
 * calendarState.listMonths, and picked dates are routed back through CalendarDateSelectLambda into
 * the same calendarState.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import K0.PagerScope

import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarUiState
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.Month

import kotlin.Unit
import kotlin.jvm.functions.Function4

internal class CalendarPagerItemContent(
    private val calendarState: CalendarState,
    private val customCalendar: CustomCalendarInterface,
    private val calendarUiState: CalendarUiState,
    private val teamId: String
) : Function4<PagerScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer?,
        changed: Int
    ) {
        // The page number indexes listMonths directly. A page beyond the list throws, and a
        // non-Month entry fails the cast.
        val month = calendarState.listMonths[page] as Month
        // A new CalendarDateSelectLambda is built on each call, and there is no change-bit skip
        // here, so MonthlyCalendar is invoked every time this page lambda runs.
        MonthlyCalendar(
            x_2.e(Modifier, 50),
            customCalendar,
            calendarUiState,
            month,
            teamId,
            CalendarDateSelectLambda(calendarState),
            composer,
            4614,
            0
        )
    }
}
