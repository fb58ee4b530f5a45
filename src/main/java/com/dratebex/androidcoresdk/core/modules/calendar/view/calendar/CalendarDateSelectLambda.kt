/*
 * Adapts a LocalDate callback into calendarState.selectSingleDay, so each picked date replaces the
 * selection with that single day.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState

import java.time.LocalDate

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class CalendarDateSelectLambda(
    private val calendarState: CalendarState
) : Function1<LocalDate, Unit> {
    override fun invoke(localDate: LocalDate) {
        calendarState.selectSingleDay(localDate)
    }
}
